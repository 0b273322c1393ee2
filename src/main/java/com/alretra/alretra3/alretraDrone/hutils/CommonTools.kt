/*
 * Formats numbers with BigDecimal half-up rounding, parses numeric text with a fallback to the
 * input, and turns a second count into a mm:ss string. It keeps no state, and the @JvmStatic
 * methods are static from Java.
 */
package com.alretra.alretra3.alretraDrone.hutils

import java.math.BigDecimal
import java.math.RoundingMode

object CommonTools {

    @JvmStatic
    fun floatFormatOnePoint(number: Float): String {
        // BigDecimal(double) keeps the float's exact binary value, so rounding works on that value
        // rather than on the printed decimal.
        val decimal = BigDecimal(number.toDouble())
        return decimal.setScale(1, RoundingMode.HALF_UP).toString()
    }

    @JvmStatic
    fun floatDoubleOnePoint(number: Double): String {
        // NaN or infinite input makes the BigDecimal constructor throw NumberFormatException.
        val decimal = BigDecimal(number)
        return decimal.setScale(1, RoundingMode.HALF_UP).toString()
    }

    @JvmStatic
    fun floatDoubleOnePoint(number: Double, size: Int): String {
        val decimal = BigDecimal(number)
        // A negative size rounds left of the point, and toString then uses exponent form, e.g.
        // 123.0 with size -1 gives 1.2E+2.
        return decimal.setScale(size, RoundingMode.HALF_UP).toString()
    }

    @JvmStatic
    fun floatFormatOneFloat(number: Float): Float {
        val decimal = BigDecimal(number.toDouble())
        // Converting back to Float can leave a value that doesn't print as exactly one decimal.
        return decimal.setScale(1, RoundingMode.HALF_UP).toFloat()
    }

    @JvmStatic
    fun format1dian(value: String): String {
        var value1 = value
        // Text such as "abc" makes BigDecimal throw; the catch returns the input unchanged, while
        // "3.14159" gives "3.1".
        try {
            val decimal: BigDecimal = BigDecimal(value)
            value1 = decimal.setScale(1, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
        }
        return value1
    }


    @JvmStatic
    fun format2dian(value: String): String {
        var value2 = value
        try {
            val decimal: BigDecimal = BigDecimal(value)
            // Parsing text is exact, so "2.005" rounds to "2.01".
            value2 = decimal.setScale(2, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
        }
        return value2
    }


    @JvmStatic
    fun secToMinuteSecond(secondTotal: Int): String {
        //秒数转换为 分:秒
        if (secondTotal <= 0) {
            return "00:00"
        }
        // E.g. 125 gives minute 2 and second 5, so "02:05"; 6000 gives "100:00", since minutes are
        // never cut.
        val minute: Int = (secondTotal / 60)
        var str_Minute: String = "" + minute
        if (minute < 10) //如果分钟数小于10
        {
            str_Minute = "0" + minute
        }

        val second: Int = (secondTotal % 60)
        var str_second: String = "" + second
        if (second < 10) //如果秒数小于10
        {
            str_second = "0" + second
        }
        return "$str_Minute:$str_second"
    }

    fun addFloat(f1: Float, f2: Float): Float {
        // valueOf goes through Double.toString, so 0.1f enters as 0.10000000149011612.
        val b1: BigDecimal = BigDecimal.valueOf(f1.toDouble())
        val b2: BigDecimal = BigDecimal.valueOf(f2.toDouble())
        return b1.add(b2).toFloat()
    }
}
