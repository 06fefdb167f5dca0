// Stand-in for the app's data API host, which can't be had here: a small HTTP server on 127.0.0.1
// serving the four paths that the app's APIService calls, answering {code, msg, result}. Lunar dates
// are computed with the served com.xhinliang:LunarCalendar; cities, weather and air quality come
// from cities.tsv beside this file. Run alone: see README.md.
package com.evraria.stubserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.xhinliang.lunarcalendar.LunarCalendar
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object DataServer {
    private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
    private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
    private const val ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪"

    private val gson = Gson()

    /** The rows of cities.tsv, each by its column names. */
    private val cities: List<Map<String, String>> by lazy {
        val lines = DataServer::class.java.getResourceAsStream("/cities.tsv")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() }
        val header = lines.first().split('\t')
        lines.drop(1).map { header.zip(it.split('\t')).toMap() }
    }

    private class Answer(val code: Int, val msg: String, val result: Any? = null)

    private fun ok(result: Any) = Answer(200, "success", result)

    private fun fail(msg: String) = Answer(250, msg)

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port; its address says which). With a
     * key, only that key is taken; without, any key that is not empty.
     */
    fun start(port: Int, key: String? = null): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> respond(exchange, key) }
        server.start()
        return server
    }

    private fun respond(exchange: HttpExchange, key: String?) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (name, value) = it.split('=', limit = 2)
            name to URLDecoder.decode(value, "UTF-8")
        }
        val keyTaken = if (key == null) !query["key"].isNullOrEmpty() else query["key"] == key
        val answer = if (!keyTaken) Answer(230, "key错误或为空") else when (exchange.requestURI.path) {
            "/lunar/index" -> lunar(query["date"])
            "/citylookup/index" -> query["area"]?.takeIf { it.isNotBlank() }
                ?.let { area -> ok(mapOf("list" to cities.filter { area in it.getValue("areacn") }.map { it.filterKeys { k -> k.endsWith("cn") } })) }
                ?: fail("参数area不能为空")
            "/tianqi/index" -> city(query["city"]) { mapOf("humidity" to it["humidity"], "real" to it["real"]) }
            "/aqi/index" -> city(query["area"]) { row ->
                listOf("aqi", "pm2_5", "pm10", "so2", "o3", "co", "no2").associateWith { row[it] } +
                    ("time" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            }
            else -> Answer(404, "接口不存在")
        }
        val body = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun city(name: String?, result: (Map<String, String>) -> Any): Answer =
        cities.firstOrNull { it["areacn"] == name }?.let { ok(result(it)) } ?: fail("数据返回为空")

    private fun lunar(date: String?): Answer {
        val day = runCatching { LocalDate.parse(date) }.getOrNull() ?: return fail("日期格式错误")
        val calendar = LunarCalendar.obtainCalendar(day.year, day.monthValue, day.dayOfMonth)
        val year = calendar.lunar.year - 4
        return ok(mapOf(
            "tiangandizhiyear" to "${STEMS[year.mod(10)]}${BRANCHES[year.mod(12)]}",
            "shengxiao" to ZODIAC[year.mod(12)].toString(),
            "lunarday" to calendar.lunarDay
        ))
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val server = start(args.getOrNull(0)?.toInt() ?: 8089, args.getOrNull(1))
        println("data stand-in server on http://127.0.0.1:${server.address.port}/")
    }
}
