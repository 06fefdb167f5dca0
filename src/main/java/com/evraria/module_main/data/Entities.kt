/*
 * Immutable data classes for lunar dates, weather, city lookup, air quality, hot items and videos.
 * BasexA1DateItem's type and message can change in place. setCity replaces the shared city value.
 * As data classes, all get value equality and copy.
 */
package com.evraria.module_main.data

/** Lunar date of one day: 干支 year, 生肖 and the lunar day. */
data class Result01(val tiangandizhiyear: String, val shengxiao: String, val lunarday: String)

/** Weather: humidity and real (the current temperature). */
data class Result0201(val humidity: String, val real: String)

/** City look-up: the matching areas. */
data class Result05(val list: List<ResultEntity05>)

data class ResultEntity05(val areacn: String, val provincecn: String, val citycn: String)

/** Air quality; time is "yyyy-MM-dd HH:mm:ss". */
data class Result06(
    val aqi: String, val pm2_5: String, val pm10: String, val so2: String,
    val o3: String, val co: String, val no2: String, val time: String
)

/** One cell of the check-in calendar; see BasexA1DakaActivity for the types. */
data class BasexA1DateItem(
    var type: Int, val title: String, var message: String,
    val year: Int, val month: Int, val day: Int
)

data class Hot(val title: String, val people: String, val time: String, val url: String, val img: String)

data class VideoData(val bid: String, val content: String, val img: String)

/** Stores the picked city in the shared city. */
fun setCity(cityName: String) {
    /**
     * Replaces the previous value and does nothing else with the name.
     */
    city = cityName
}
