/*
 * Robolectric tests of the air inspection screen and its city picker, each run after
 * startDataServer with the shared city set to 北京. Tests drive views through clicks and text, then
 * wait with idleUntil until a condition holds before asserting texts, visibilities and toasts.
 */
package com.evraria

import android.view.View
import com.evraria.module_main.activity.AirInspectionActivity
import com.evraria.module_main.activity.MainB1LocationActivity
import com.evraria.module_main.data.city
import com.evraria.module_main.databinding.ItemB1Element01Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AirTest {
    @Before
    fun start() {
        startDataServer()
        // city is shared state, so each test starts from 北京 unless it sets another value before
        // building an activity.
        city = "北京"
    }

    @Test
    fun showsWeatherAndAirOfTheCityAndOfAPickedOne() {
        val controller = Robolectric.buildActivity(AirInspectionActivity::class.java).setup()
        val air = controller.get().binding
        idleUntil { air.zhil.text == "68" && air.text.text.isNotEmpty() }
        assertEquals("当前城市:北京", air.cityName.text.toString())
        assertEquals("温度 23℃    湿度 45%", air.text.text.toString())
        assertEquals("42 (μg/m³)", air.pm25.text.toString())
        assertTrue(air.time.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))

        air.change.performClick()
        val picker = openNext<MainB1LocationActivity>().get()
        // Picks the second row of rvList02, which the assertions that follow expect to be 上海.
        picker.binding.rvList02.rows()[1].performClick()
        assertTrue(picker.isFinishing)
        // The new city is expected to show only after the air activity passes through pause and
        // resume.
        controller.pause().resume()
        idleUntil { air.zhil.text == "52" }
        assertEquals("当前城市:上海", air.cityName.text.toString())
        // A one-digit temperature is read whole.
        idleUntil { air.text.text == "温度 8℃    湿度 72%" }
    }

    @Test
    fun unknownCityShowsTheServersMessage() {
        // Set after start(), so it replaces 北京 before the activity is built.
        city = "不存在的城市"
        Robolectric.buildActivity(AirInspectionActivity::class.java).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() == "数据返回为空" }
    }

    @Test
    fun cityPickerSearches() {
        val picker = Robolectric.buildActivity(MainB1LocationActivity::class.java).setup().get().binding
        picker.llSearch.performClick()
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast())

        picker.etSearch.setText("朝阳")
        picker.llSearch.performClick()
        idleUntil { picker.rvList01.adapter!!.itemCount == 2 }
        // Each visible row is rebound with ItemB1Element01Binding.bind to read its title and
        // message texts.
        val rows = picker.rvList01.rows().map { ItemB1Element01Binding.bind(it) }
        assertEquals(listOf("朝阳( 北京, 北京 )", "朝阳( 辽宁, 朝阳 )"), rows.map { "${it.tvTitle.text}${it.tvMessage.text}" })
        assertEquals(View.GONE, picker.llNull.visibility)

        picker.etSearch.setText("北京")
        picker.llSearch.performClick()
        idleUntil { picker.rvList01.adapter!!.itemCount == 1 }
        assertEquals("", ItemB1Element01Binding.bind(picker.rvList01.rows()[0]).tvMessage.text.toString())

        picker.etSearch.setText("火星")
        picker.llSearch.performClick()
        // With no match llNull takes the list's place: it becomes visible while rvList01 is
        // hidden.
        idleUntil { picker.llNull.visibility == View.VISIBLE }
        assertEquals(View.GONE, picker.rvList01.visibility)
    }
}
