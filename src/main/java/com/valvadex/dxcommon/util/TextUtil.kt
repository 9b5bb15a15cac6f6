/*
 * Text and number helpers: blank checks where whitespace-only text counts as empty, lenient
 * parsing that falls back to a default, trimming with placeholders, and rounding through
 * BigDecimal. Rounding a Double goes through its string form, so the decimal as printed is rounded
 * rather than its binary expansion.
 */
package com.valvadex.dxcommon.util

import java.math.BigDecimal

object TextUtil {

    fun isEmpty(text: CharSequence?): Boolean {
        // Because of the trim, "  " counts as empty here, as does null.
        return text == null || text.toString().trim().isEmpty()
    }

    fun isNotEmpty(text: CharSequence?): Boolean {
        return !isEmpty(text)
    }

    /**
     * Kept private, so callers test collections only through isNotEmpty.
     */
    private fun isEmpty(data: Collection<*>?): Boolean {
        return data == null || data.isEmpty()
    }

    fun isNotEmpty(data: Collection<*>?): Boolean {
        return !isEmpty(data)
    }

    @JvmOverloads
    fun parseInt(number: String, defaultValue: Int? = 0): Int? {
        return try {
            number.toInt()
        } catch (e: Exception) {
            defaultValue
        }

    }

    @JvmOverloads
    fun parseDouble(number: String, defaultValue: Double? = 0.0): Double? {
        return try {
            number.toDouble()
        } catch (e: Exception) {
            defaultValue
        }
    }

    @JvmOverloads
    fun parseLong(number: String, defaultValue: Long? = 0): Long? {
        return try {
            number.toLong()
        } catch (e: Exception) {
            defaultValue
        }
    }


    /**
     * 空字符串转化成 ""
     */
    fun nullToEmpty(text: CharSequence?): String {
        return if (text == null) "" else text.toString().trim()
    }

    fun emptyPlaceholder(text: CharSequence, placeholder: String): String {
        return if (isNotEmpty(text)) text.toString().trim() else placeholder
    }

    /**
     * Unlike the two-argument form, this checks only null or zero length: "  " returns "" here,
     * while emptyPlaceholder("  ", "-") returns "-".
     */
    fun emptyPlaceholder(text: CharSequence?): String {
        return if (text == null || text.isEmpty()) "-" else text.toString().trim()
    }

    fun emptyPlaceholder(text: Any?, placeHolder: String): String {
        // Only null gets the placeholder; a blank value comes back as "".
        return text?.toString()?.trim() ?: placeHolder
    }

    fun wrapWith(text: CharSequence, left: CharSequence, right: CharSequence, placeHolder: String): String {
        // The blank check trims, but the wrapped text is not trimmed: wrapWith(" a", "(", ")",
        // "-") gives "( a)".
        return if (isNotEmpty(text)) left.toString() + text + right else placeHolder
    }

    fun keepDecimal2(number: Double, defaultValue: Double): Double {
        return keepDecimal(number, defaultValue, 2)
    }

    fun keepDecimal(number: String, defaultValue: Double, decimalPlace: Int): Double {
        return keepDecimal(number, defaultValue, decimalPlace, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * For example, "2.345" with 2 places and HALF_UP gives 2.35. Unparsable text or an invalid
     * rounding mode returns defaultValue.
     */
    fun keepDecimal(number: String, defaultValue: Double, decimalPlace: Int, roundedMode: Int): Double {
        return try {
            BigDecimal(number).setScale(decimalPlace, roundedMode).toDouble()
        } catch (e: Exception) {
            defaultValue
        }

    }

    fun keepDecimal(number: Double, defaultValue: Double, decimalPlace: Int): Double {
        return keepDecimal(number, defaultValue, decimalPlace, BigDecimal.ROUND_HALF_UP)
    }


    fun keepDecimal(number: Double, defaultValue: Double, decimalPlace: Int, roundedMode: Int): Double {
        return try {
            // Going through toString matters: 2.675 prints as "2.675" and rounds to 2.68, while
            // the exact binary value 2.67499... would give 2.67. NaN and infinity throw here and
            // return defaultValue.
            BigDecimal(number.toString()).setScale(decimalPlace, roundedMode).toDouble()
        } catch (e: Exception) {
            defaultValue
        }

    }
}
