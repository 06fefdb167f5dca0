/*
 * Converts a number between every unit of one kind and spells a yuan amount in Chinese capital
 * numerals. convert maps the input into the kind's base unit through the chosen Measure, then back
 * out through each Measure of the same kind, passing every result through format. rmbCapital works
 * separately on exact BigDecimal fen, so no floating-point error reaches the capital text. All
 * state is the fixed tables built when the object is created.
 */
package com.evraria.module_main.utils

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.PI
import kotlin.math.abs

/**
 * The rules behind the tool tiles. A unit's value in the kind's base unit is
 * value * factor + offset, so temperatures convert by formula like the others.
 */
object UnitConverter {

    /**
     * factor is how many base units one of this unit is, so the unit with factor 1.0 is the kind's
     * base; offset is added after scaling and is 0 except for temperatures.
     */
    class Measure(val name: String, val factor: Double, val offset: Double = 0.0)

    class Kind(val name: String, val units: List<Measure>)

    /**
     * Every unit built here gets offset 0, which is why temperature is built with Kind and Measure
     * directly.
     */
    private fun kind(name: String, vararg units: Pair<String, Double>) =
        Kind(name, units.map { Measure(it.first, it.second) })

    /** The unit kinds in MainHomeActivity's tile order; tile 12 is the RMB tool. */
    val kinds = listOf(
        kind("长度", "千米" to 1000.0, "米" to 1.0, "分米" to 0.1, "厘米" to 0.01, "毫米" to 0.001,
            "里" to 500.0, "丈" to 10 / 3.0, "尺" to 1 / 3.0, "寸" to 1 / 30.0,
            "英里" to 1609.344, "码" to 0.9144, "英尺" to 0.3048, "英寸" to 0.0254, "海里" to 1852.0),
        kind("面积", "平方千米" to 1e6, "公顷" to 1e4, "亩" to 10000 / 15.0, "平方米" to 1.0,
            "平方分米" to 0.01, "平方厘米" to 1e-4, "英亩" to 4046.8564224, "平方英尺" to 0.09290304,
            "平方英寸" to 6.4516e-4),
        kind("体积", "立方米" to 1.0, "升" to 1e-3, "毫升" to 1e-6, "立方厘米" to 1e-6,
            "加仑(美)" to 3.785411784e-3, "加仑(英)" to 4.54609e-3, "立方英尺" to 0.028316846592,
            "立方英寸" to 1.6387064e-5),
        kind("速度", "米/秒" to 1.0, "千米/小时" to 1 / 3.6, "千米/秒" to 1000.0,
            "英里/小时" to 0.44704, "节" to 1852 / 3600.0, "马赫" to 340.3),
        Kind("温度", listOf(
            Measure("摄氏度", 1.0), Measure("华氏度", 5 / 9.0, -160 / 9.0), Measure("开尔文", 1.0, -273.15)
        )),
        kind("重量", "吨" to 1000.0, "千克" to 1.0, "克" to 1e-3, "毫克" to 1e-6, "斤" to 0.5,
            "两" to 0.05, "磅" to 0.45359237, "盎司" to 0.028349523125, "克拉" to 2e-4),
        kind("时间", "年" to 31536000.0, "周" to 604800.0, "天" to 86400.0, "小时" to 3600.0,
            "分钟" to 60.0, "秒" to 1.0, "毫秒" to 1e-3, "微秒" to 1e-6),
        kind("能量", "焦耳" to 1.0, "千焦" to 1e3, "兆焦" to 1e6, "千瓦时" to 3.6e6,
            "电子伏特" to 1.602176634e-19, "尔格" to 1e-7, "英尺·磅" to 1.3558179483),
        kind("压力", "帕" to 1.0, "千帕" to 1e3, "兆帕" to 1e6, "巴" to 1e5, "标准大气压" to 101325.0,
            "毫米汞柱" to 133.322387415, "磅/平方英寸" to 6894.757293168, "千克力/平方厘米" to 98066.5),
        kind("热量", "焦耳" to 1.0, "千焦" to 1e3, "卡" to 4.1868, "千卡" to 4186.8,
            "英热单位" to 1055.05585262, "撒姆" to 1.05505585262e8),
        kind("角度", "度" to 1.0, "分" to 1 / 60.0, "秒" to 1 / 3600.0, "弧度" to 180 / PI,
            "梯度" to 0.9, "圈" to 360.0),
        kind("数据大小", "位" to 1 / 8.0, "字节" to 1.0, "KB" to 1024.0, "MB" to 1024.0 * 1024,
            "GB" to 1024.0 * 1024 * 1024, "TB" to 1024.0 * 1024 * 1024 * 1024,
            "PB" to 1024.0 * 1024 * 1024 * 1024 * 1024)
    )

    /** input in the unit at unitIndex of kind, as (unit name, value) for every unit; null for no number. */
    fun convert(kind: Kind, unitIndex: Int, input: String): List<Pair<String, String>>? {
        val value = input.trim().toDoubleOrNull() ?: return null
        val from = kind.units[unitIndex]
        // Example: 100 摄氏度 gives base 100; 华氏度 then yields (100 + 160/9) / (5/9) = 212 and 开尔文
        // yields 100 + 273.15 = 373.15. unitIndex must lie within kind.units or this throws.
        val base = value * from.factor + from.offset
        return kind.units.map { it.name to format((base - it.offset) / it.factor) }
    }

    /** Ten significant digits, without trailing zeros; very large or small values in E notation. */
    fun format(value: Double): String {
        // Zero is returned early because its absolute value is below 1e-6 and would otherwise go
        // to the toString branch.
        if (value == 0.0) return "0"
        // BigDecimal(Double) keeps the exact binary value, so rounding to ten significant digits
        // turns 0.30000000000000004 into 0.3.
        val rounded = BigDecimal(value).round(MathContext(10)).stripTrailingZeros()
        // stripTrailingZeros turns 500 into 5E+2, so toPlainString is needed to print 500 inside
        // the normal range; outside it toString can give E notation such as 1.602176634E-19.
        return if (abs(value) >= 1e-6 && abs(value) < 1e15) rounded.toPlainString() else rounded.toString()
    }

    private const val DIGITS = "零壹贰叁肆伍陆柒捌玖"
    private val PLACES = listOf("", "拾", "佰", "仟")
    private val SECTIONS = listOf("", "万", "亿")

    /** An amount of yuan (under a trillion, two decimals) in Chinese capitals; null for no such amount. */
    fun rmbCapital(input: String): String? {
        val amount = input.trim().toBigDecimalOrNull() ?: return null
        if (amount.signum() < 0 || amount >= BigDecimal("1000000000000")) return null
        // Rounds half up to whole fen first, so 0.005 becomes 1 fen and 12.345 becomes 1235 fen;
        // yuan, jiao and cent then come from integer division.
        val fen = amount.setScale(2, RoundingMode.HALF_UP).movePointRight(2).toLong()
        val yuan = fen / 100
        val jiao = (fen / 10 % 10).toInt()
        val cent = (fen % 10).toInt()
        val text = StringBuilder()
        // Walks the yuan digits from the highest place: a zero only sets zeroPending, and the next
        // non-zero digit writes one 零 before itself, so 1005 gives 壹仟零伍元.
        if (yuan > 0) {
            val digits = yuan.toString()
            var zeroPending = false
            for (i in digits.indices) {
                val digit = digits[i] - '0'
                val place = digits.length - 1 - i
                if (digit == 0) {
                    zeroPending = true
                } else {
                    if (zeroPending) text.append('零')
                    zeroPending = false
                    text.append(DIGITS[digit]).append(PLACES[place % 4])
                }
                // A section of four digits that is all zero gets no 万 or 亿.
                if (place % 4 == 0 && place > 0 && (yuan / pow10(place)) % 10000 != 0L) {
                    // For 100000000 the 亿 follows the leading 壹 at place 8, and at place 4 the
                    // section is 0000 so nothing is added; 100000 gets 万 on the zero digit's pass
                    // at place 4 because its section is 10.
                    text.append(SECTIONS[place / 4])
                }
            }
            text.append('元')
        }
        // A whole amount ends with 整, and zero alone becomes 零元整 because the yuan loop never ran.
        if (jiao == 0 && cent == 0) return if (yuan == 0L) "零元整" else text.append('整').toString()
        // With no jiao but some yuan, a 零 bridges to the fen, so 5.07 gives 伍元零柒分; an amount under
        // one yuan starts directly with its jiao or fen.
        if (jiao > 0) text.append(DIGITS[jiao]).append('角')
        else if (yuan > 0) text.append('零')
        if (cent > 0) text.append(DIGITS[cent]).append('分')
        return text.toString()
    }

    /**
     * Exact integer power of ten; within the range allowed above, n is at most 11, well inside
     * Long.
     */
    private fun pow10(n: Int): Long = (1..n).fold(1L) { acc, _ -> acc * 10 }
}
