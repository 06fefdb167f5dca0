/*
 * Keeps the last temperature and humidity it was given and rewrites its text on every change,
 * showing -- for a value not yet set, e.g. 温度 23℃    湿度 --% after only setTemp(23).
 */
package com.evraria.module_main.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows the temperature and humidity it is given. */
class TempHumView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var temp: Int? = null
    private var hum: Int? = null

    fun setTemp(temp: Int) {
        this.temp = temp
        show()
    }

    fun setHum(hum: Int) {
        this.hum = hum
        show()
    }

    private fun show() {
        text = "温度 ${temp ?: "--"}℃    湿度 ${hum ?: "--"}%"
    }
}
