/*
 * Robolectric tests of the check-in calendar screen, run against the local data server with the
 * database singletons cleared. Setup starts both before building the activity, then idles the main
 * looper until tvDakaLijidaka shows. The tests drive the screen through its date and year pickers,
 * its check-in button and its grid cells, and read the grid rows back as item bindings. One test
 * points the shared base URL at a second server that takes another key, and puts the URL back
 * afterwards.
 */
package com.evraria

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ListView
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.activity.BasexA1DakaActivity
import com.evraria.module_main.databinding.ItemBasexA1DakaElementBinding
import com.evraria.stubserver.DataServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DakaTest {
    private lateinit var activity: BasexA1DakaActivity

    @Before
    fun start() {
        startDataServer()
        forgetDatabase()
        activity = Robolectric.buildActivity(BasexA1DakaActivity::class.java).setup().get()
        idleUntil { activity.binding.tvDakaLijidaka.visibility == View.VISIBLE }
    }

    /**
     * Lays out the grid and binds every row. Indexes 0 to 6 are the weekday headers, so the first
     * day cell is at index 7.
     */
    private fun cells() = activity.binding.rvList.rows().map { ItemBasexA1DakaElementBinding.bind(it) }

    private fun pickDate(year: Int, month: Int, day: Int) {
        activity.binding.tvDay.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so February is passed as 1.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clicking the positive button runs the date listener and closes the dialog; the wait ends
        // once it is gone.
        idleUntil { !dialog.isShowing }
    }

    @Test
    fun pickedMonthShowsItsGridAndLunarText() {
        pickDate(2024, 2, 10)
        idleUntil { activity.binding.tvDate.text == "2024年2月" }
        assertEquals("第6周  甲辰龙年", activity.binding.tvMessage.text.toString())
        val cells = cells()
        // 7 headers, 28-31 January (1 February is a Thursday), 29 days, 1-2 March.
        assertEquals(7 + 4 + 29 + 2, cells.size)
        // The headers run from 日 to 六, so each week starts on Sunday.
        assertEquals(listOf("日", "六"), listOf(cells[0].tvTitle.text, cells[6].tvTitle.text).map { it.toString() })
        assertEquals("28", cells[7].tvDay.text.toString())
        // Index 11 is the 7 headers plus the four January days 28 to 31, so 1 February is the
        // first cell of the month.
        assertEquals("1", cells[11].tvDay.text.toString())
        assertEquals("2", cells.last().tvDay.text.toString())
        // 10 February 2024 is 正月初一: the lunar month shows, and the lunar day after it.
        assertEquals("正月", cells[20].tvMessage.text.toString())
        assertEquals("初二", cells[21].tvMessage.text.toString())
        // 10 February 2024 lies in the past and the cleared database holds no record for it, so
        // tvDakaWeidaka shows here, and not the label futureDayIsNotYetDue expects.
        assertEquals(View.VISIBLE, activity.binding.tvDakaWeidaka.visibility)
    }

    @Test
    fun checkInTodayIsStoredAndCounted() {
        activity.binding.tvDakaLijidaka.performClick()
        // The count text changes only after the stored record is read back, so the test waits on
        // the looper for it.
        idleUntil { activity.binding.tvDakaCount.text == "||已打卡1天" }
        assertEquals(View.VISIBLE, activity.binding.tvDakaYidaka.visibility)
        assertEquals(View.GONE, activity.binding.tvDakaLijidaka.visibility)
        // Once another day is selected, today's cell shows the check-in mark.
        val today = LocalDate.now()
        // dayOfWeek.value runs from 1 (Monday) to 7 (Sunday), so % 7 gives the number of leading
        // cells from the previous month in a Sunday-first grid. For example, 1 February 2024 is a
        // Thursday, 4 % 7 = 4, and 10 February lands at 7 + 4 + 9 = 20.
        val todayCell = 7 + today.withDayOfMonth(1).dayOfWeek.value % 7 + today.dayOfMonth - 1
        // Picks a neighbour in the same month: the 2nd when today is the 1st, otherwise the day
        // before. The index therefore never leaves this month's cells.
        val otherDay = if (today.dayOfMonth == 1) todayCell + 1 else todayCell - 1
        cells()[otherDay].llItem.performClick()
        assertTrue(cells()[todayCell].sivBackground.background is BitmapDrawable)
    }

    @Test
    fun futureDayIsNotYetDue() {
        val tomorrow = LocalDate.now().plusDays(1)
        pickDate(tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth)
        assertEquals(View.VISIBLE, activity.binding.tvDakaShijianhaimeidao.visibility)
    }

    @Test
    fun labelFollowsOnlyTheSelectedDay() {
        // Check in, then pick tomorrow before the stored record comes back.
        activity.binding.tvDakaLijidaka.performClick()
        val tomorrow = LocalDate.now().plusDays(1)
        // Calls the listener directly, with the month counted from 0, so the selection moves while
        // the check-in is still in flight.
        activity.onDateSet(null, tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        idleUntil { activity.binding.tvDakaCount.text == "||已打卡1天" }
        // The sleep and one more idle give a late answer for today time to land. The labels must
        // still follow tomorrow.
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(View.VISIBLE, activity.binding.tvDakaShijianhaimeidao.visibility)
        assertEquals(View.GONE, activity.binding.tvDakaYidaka.visibility)
    }

    @Test
    fun yearPickerChangesTheShownYear() {
        activity.binding.tvYear.performClick()
        val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The year list starts at 1971, so the checked position is the current year's offset; 2024
        // would be 53.
        assertEquals(LocalDate.now().year - 1971, list.checkedItemPosition)
        // Position 59 is 2030. The month shown stays the current one.
        list.performItemClick(null, 2030 - 1971, 0)
        idleUntil { activity.binding.tvDate.text == "2030年${LocalDate.now().monthValue}月" }
    }

    @Test
    fun refusedAnswerIsToasted() {
        // This server takes only another-key. The app's request is answered with code 230, and its
        // message is the text the toast must show.
        val refusing = DataServer.start(0, "another-key")
        val base = System.getProperty(RetrofitUtils.BASE_URL_PROPERTY)
        System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, "http://127.0.0.1:${refusing.address.port}/")
        try {
            activity.binding.cvCardNow.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "key错误或为空" }
        } finally {
            // Puts back the shared URL even when the wait fails, because startDataServer sets the
            // property only when it is absent, and later tests rely on it.
            System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, base)
            refusing.stop(0)
        }
    }
}
