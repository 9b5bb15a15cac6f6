/*
 * Turns a recognized utterance into a numeric string. getNumber swaps the character 点 for a
 * decimal point, transformPinYin rewrites spoken digits by way of their pinyin, and filterUnNumber
 * strips everything but digits and dots. A null bean or null text yields an empty string, as can
 * an utterance with no recognized digits.
 */
package com.valvadex.android.dxspeech.help;

import com.valvadex.android.dxspeech.module.DxRecognizeBean;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberParse {

    public static String getNumber(DxRecognizeBean recognize) {
        String result = "";
        if (recognize != null && recognize.getVoiceString() != null) {
            result = recognize.getVoiceString();
            // This runs before the pinyin step so the dot becomes its own token and passes through
            // the default branch unchanged. For example, 三点五 becomes 三.五, and its tokens SAN, .,
            // WU give "3.5".
            result = result.replace("点", ".");
            result = transformPinYin(result);//识别快速回答拼音
            result = filterUnNumber(result);
        }
        return result;
    }

    /**
     * 过滤非数字
     */
    private static String filterUnNumber(String voiceStr) {
        // 只允许数字和小数点
        String regEx = "[^0-9.]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(voiceStr);
        // Example: "3.5x" becomes "3.5".
        return m.replaceAll("").trim();
    }

    /**
     * 识别拼音
     */
    private static String transformPinYin(String result) {
        //是整数不转拼音
        int num = parseInt(result, -1);
        // Anything Integer.parseInt accepts, such as "42", skips conversion. Text with a dot, or a
        // number past int range, fails the parse and goes on to the token loop.
        if (num != -1) {
            return result;
        }

        // These whole-phrase checks must come before the loop. Token by token the three phrases
        // would give "18", "10" and "10", because a leading SHI is read as tens.
        if ("是吧".equalsIgnoreCase(result)) {
            return "48";
        }
        if ("试试".equalsIgnoreCase(result)) {
            return "44";
        }
        if ("是".equalsIgnoreCase(result)) {
            return "4";
        }
        String answer = "";//快速回答结果
        String pinYinResult = Pinyin.toPinyin(result, "-");
        // Each character becomes one token. Tokens are compared in upper case. Other tokens are
        // kept as they are, so digits and '.' stay and unknown syllables are filtered out later.
        String[] pinYinResultArr = pinYinResult.split("-");

        // Each token maps to at most one digit string, and the results are joined in order.
        // Several syllables besides the standard digit readings also map to digits.
        for (int i = 0; i < pinYinResultArr.length; i++) {
            String val = "";
            switch (pinYinResultArr[i].toUpperCase()) {
                case "YIN":
                    val = "1";
                    break;
                case "YI":
                    val = "1";
                    break;
                case "JI":
                    val = "1";
                    break;
                case "ER":
                    val = "2";
                    break;
                case "SAN":
                    val = "3";
                    break;
                case "SI":
                    val = "4";
                    break;
                case "WU":
                    val = "5";
                    break;
                case "LIU":
                    val = "6";
                    break;
                case "QI":
                    val = "7";
                    break;
                case "BA":
                    val = "8";
                    break;
                case "JIU":
                    val = "9";
                    break;
                case "LIN":
                    val = "0";
                    break;
                case "LING":
                    val = "0";
                    break;
                case "BAI":
                    // Multiplier words count only as the second of exactly two tokens: SAN-BAI
                    // gives "300" and SAN-QIAN gives "3000". In any other position they add
                    // nothing.
                    if (i == 1 && pinYinResultArr.length == 2) {
                        val = "00";
                    }
                    break;
                case "QIAN":
                    if (i == 1 && pinYinResultArr.length == 2) {
                        val = "000";
                    }
                    break;
                case "WAN":
                    if (i == 1 && pinYinResultArr.length == 2) {
                        val = "0000";
                    }
                    break;
                case "SHI":
                    // SHI alone gives "10", and leading a longer phrase it is the tens digit 1, so
                    // SHI-WU gives "15". As the second of two tokens it adds the zero, so ER-SHI
                    // gives "20". In any other position it is dropped, so ER-SHI-WU gives "25".
                    if (i == 0) {
                        val = pinYinResultArr.length == 1 ? "10" : "1";
                    } else if (i == 1 && pinYinResultArr.length == 2) {
                        val = "0";
                    }
                    break;
                case "ZOU":
                    val = "9";
                    break;
                case "JIAO":
                    val = "9";
                    break;
                case "SAO":
                    val = "2";
                    break;
                case "SHANG":
                case "SHUANG":
                case "SANG":
                case "SHAN":
                case "SHUAN":
                    val = "3";
                    break;
                case "NG":
                    val = "2";
                    break;
                case "DE":
                    val = "2";
                    break;
                case "A":
                    val = "1";
                    break;
                case "O":
                    val = "5";
                    break;
                case "E":
                    val = "2";
                    break;
                case "EN":
                    val = "2";
                    break;
                case "YAO":
                    val = "1";
                    break;
                case "WO":
                    val = "5";
                    break;
                case "LIANG":
                    val = "2";
                    break;
                case "NIU":
                    val = "6";
                    break;
                case "WANG":
                    if (i == 1 && pinYinResultArr.length == 2) {
                        val = "0000";
                    }
                    break;
                case "DI":
                    val = "1";
                    break;
                case "CHI":
                    // Handled the same way as SHI.
                    if (i == 0) {
                        val = pinYinResultArr.length == 1 ? "10" : "1";
                    } else if (i == 1 && pinYinResultArr.length == 2) {
                        val = "0";
                    }
                    break;
                // Digits and '.' stay as they are; filterUnNumber drops any other token.
                default:
                    val = pinYinResultArr[i];
                    break;
            }
            answer += val;
        }
        return answer;
    }

    /**
     * Returns defValue on any exception, including null input, non-digit text and overflow.
     */
    private static int parseInt(String value, int defValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
        }
        return defValue;
    }


}
