/*
 * Formats and parses epoch-millisecond timestamps with Joda-Time patterns in the default time
 * zone. When formatting, a missing or zero timestamp becomes a dash or an empty string. When
 * parsing, a failure either throws or returns a given default.
 */
package com.valvadex.dxcommon.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object TimeUtil {
    const val Y_M: String = "yyyy.MM"
    const val YM: String = "yyyy.MM"
    const val MD: String = "MM-dd"
    const val MDHM: String = "MM-dd HH:mm"
    const val HM: String = "HH:mm"
    const val YMD: String = "yyyy-MM-dd"
    const val YMDHM: String = "yyyy-MM-dd HH:mm"
    const val YMDHMS: String = "yyyy-MM-dd HH:mm:ss"

    val currentTime: Long
        get() {
            return System.currentTimeMillis()
        }


    fun format(timestamp: Long?, pattern: String): String {
        // A null timestamp gives "-" instead of a date.
        return if (timestamp == null) "-" else DateTime(timestamp).toString(pattern)
    }

    fun format(timestamp: String, pattern: String): String {
        // Non-numeric text throws NumberFormatException; "0" gives "".
        val time = timestamp.toLong()
        return if (time == 0L) "" else DateTime(time).toString(pattern)
    }

    fun formatNow(pattern: String): String {
        return DateTime.now().toString(pattern)
    }


    @Throws(Exception::class)
    fun parse(timeStr: String, pattern: String): Long {
        return DateTimeFormat.forPattern(pattern).parseDateTime(timeStr).millis
    }

    fun parse(timeStr: String, pattern: String, defaultValue: Long): Long {
        // The pattern is compiled before the try, so an invalid pattern still throws. Only a
        // timeStr that does not match the pattern returns defaultValue.
        val formatter = DateTimeFormat.forPattern(pattern)
        return try {
            formatter.parseDateTime(timeStr).millis
        } catch (e: Exception) {
            defaultValue
        }

    }
}
