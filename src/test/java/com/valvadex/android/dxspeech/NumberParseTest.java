/*
 * Pins down NumberParse.getNumber on a DxRecognizeBean. A null bean or null text gives an empty
 * string. Text starting with digits keeps them (leading zero and decimal point included) but loses
 * a minus sign and trailing characters. Whole homophone phrases are matched before single
 * syllables, and Chinese numerals are then read by position.
 */
package com.valvadex.android.dxspeech;

import static org.junit.Assert.assertEquals;

import com.valvadex.android.dxspeech.help.NumberParse;
import com.valvadex.android.dxspeech.module.DxRecognizeBean;

import org.junit.Test;

/** NumberParse's rules, as written. */
public class NumberParseTest {

    /**
     * Wraps raw text in a bean so each assertion shows only input and output.
     */
    private static String parse(String text) {
        return NumberParse.getNumber(new DxRecognizeBean(text));
    }

    @Test
    public void nullAndIntegerTextTakeTheirOwnPath() {
        assertEquals("", NumberParse.getNumber(null));
        assertEquals("", parse(null));
        assertEquals("025", parse("025"));
        assertEquals("5", parse("-5"));
        assertEquals("1", parse("-1"));
        assertEquals("3.5", parse("3.5"));
        assertEquals("25", parse("25元"));
    }

    @Test
    public void wholePhrasesComeBeforeSyllables() {
        // Matched as a whole phrase it gives 48, while "是" on its own gives 4.
        assertEquals("48", parse("是吧"));
        assertEquals("44", parse("试试"));
        assertEquals("4", parse("是"));
        assertEquals("10", parse("是十"));
    }

    @Test
    public void syllablesMapByPosition() {
        assertEquals("123", parse("一二三"));
        assertEquals("3.5", parse("三点五"));
        assertEquals("10", parse("十"));
        assertEquals("15", parse("十五"));
        assertEquals("20", parse("二十"));
        assertEquals("25", parse("二十五"));
        assertEquals("300", parse("三百"));
        assertEquals("35", parse("三百五"));
        assertEquals("1000", parse("一千"));
        // "两" counts as 2, like "二".
        assertEquals("20000", parse("两万"));
        // A trailing full stop changes the result from 20 to 2.
        assertEquals("2", parse("二十。"));
        // "幺" and "山" are read as 1 and 3.
        assertEquals("18", parse("幺八"));
        assertEquals("3", parse("山"));
    }
}
