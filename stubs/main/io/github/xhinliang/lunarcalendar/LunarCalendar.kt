// Stand-in (not served on Maven Central): the lunar date of a Gregorian day, under the name the app
// imports, handing on to the served com.xhinliang:LunarCalendar.
package io.github.xhinliang.lunarcalendar

class LunarCalendar private constructor(private val calendar: com.xhinliang.lunarcalendar.LunarCalendar) {

    /** The lunar day, such as 初一 or 廿三. */
    val lunarDay: String get() = calendar.lunarDay

    /** The lunar month's name without 月, such as 正 or 腊. */
    val lunarMonth: String get() = calendar.lunarMonth

    companion object {
        /** month is 1 to 12. */
        @JvmStatic
        fun getInstance(year: Int, month: Int, day: Int) =
            LunarCalendar(com.xhinliang.lunarcalendar.LunarCalendar.obtainCalendar(year, month, day))
    }
}
