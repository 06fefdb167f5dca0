/*
 * Shows a month calendar with lunar day labels and tracks a daily check-in ("打卡") for the selected
 * date. initView records today's date, makes it the selection and starts three steps that run
 * again whenever the selection changes. initData fetches header text from a remote API.
 * setDataList rebuilds the seven-column grid in dataList and also sets oldPosition.
 * updateDateDakaText observes the local record for the selected date and shows one of four status
 * views. The grid click handler indexes dataList and oldPosition, so setDataList must have run
 * before any click.
 */
package com.evraria.module_main.activity

import android.app.DatePickerDialog
import android.graphics.Color
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_network.discory.DefaultObserver
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.adapter.BasexA1DakaAdapter
import com.evraria.module_main.api.APIBaseRequestEntity
import com.evraria.module_main.api.APIService
import com.evraria.module_main.data.BasexA1DateItem
import com.evraria.module_main.data.Result01
import com.evraria.module_main.data.dakaDataList
import com.evraria.module_main.data.mapdataViewModel
import com.evraria.module_main.databinding.ActivityBasexA1DakaBinding
import com.evraria.module_main.entity.MapData
import io.github.xhinliang.lunarcalendar.LunarCalendar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale

/**
 * Implements OnDateSetListener so that the day DatePickerDialog opened from tvDay reports its
 * result back to onDateSet.
 */
class BasexA1DakaActivity : BaseViewModelActivity<ActivityBasexA1DakaBinding, BaseViewModel>(),
    DatePickerDialog.OnDateSetListener {
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityBasexA1DakaBinding =
        ActivityBasexA1DakaBinding.inflate(layoutInflater)

    /**
     * Assigned for the first time in setDataList; any read before that throws. Cell types: 1 is a
     * weekday header, 2 a day of the shown month, 3 the selected day, 4 a day from the previous or
     * next month.
     */
    lateinit var dataList: MutableList<BasexA1DateItem>
    private val dateAdapter: BasexA1DakaAdapter by lazy { BasexA1DakaAdapter() }
    /**
     * Index into dataList, counting the seven header cells, of the cell currently marked type 3.
     */
    private var oldPosition = 0 //之前选中item位置
    /**
     * Captured once in initView and not refreshed afterwards; updateDateDakaText compares against
     * these to tell future, today and past apart.
     */
    private var todayYear = 0 //当前年
    private var todayMonth = 0 //当前月
    private var todayDay = 0 //当前日

    /**
     * Placeholder values that initView overwrites with today's date before they are used.
     */
    private var selectedYear = 2024
    private var selectedMonth = 4
    private var selectedDay = 10
    /**
     * Holds the LiveData currently observed for the selected date so the next updateDateDakaText
     * call can detach it first.
     */
    private var dakaLiveData: LiveData<List<MapData>>? = null
    override fun initView() {
        val defaultCalendar = Calendar.getInstance()
        todayYear = defaultCalendar.get(Calendar.YEAR)
        todayMonth = defaultCalendar.get(Calendar.MONTH) + 1
        todayDay = defaultCalendar.get(Calendar.DAY_OF_MONTH)
        selectedYear = todayYear
        selectedMonth = todayMonth
        selectedDay = todayDay
        // Shows or hides the "back to today" card and fills the header for the initial date.
        initData(selectedYear, selectedMonth, selectedDay)

        hideDakaText()
        // Records with the note "打卡" are listed here; the count label shows how many there are.
        mapdataViewModel.selectByNote("打卡").observe(this) {
            dakaDataList = it.toMutableList()
            binding.tvDakaCount.text = "||已打卡${it.size}天"
        }
        updateDateDakaText()

        binding.tvDakaLijidaka.setOnClickListener {
            // Always stores today's date, not the selected one; the button is only made visible
            // when the selection is today.
            val str = String.format(Locale.getDefault(), "%02d-%02d-%02d", todayYear, todayMonth, todayDay)
            mapdataViewModel.insert(str, "已打卡", "打卡")
            // Swaps the status views right away instead of waiting for the observed record to
            // emit.
            binding.tvDakaLijidaka.visibility = View.GONE
            binding.tvDakaYidaka.visibility = View.VISIBLE
        }


        // Seven columns, one per weekday starting with Sunday, to match the header cells built in
        // setDataList.
        binding.rvList.layoutManager = GridLayoutManager(this, 7)
        binding.rvList.adapter = dateAdapter
        setDataList(selectedYear, selectedMonth, selectedDay)
        dateAdapter.setOnListClickListener(object :
            BaseRvAdapter.OnListClickListener<BasexA1DateItem> {
            override fun itemClick(view: View, position: Int, entity: BasexA1DateItem) {
                // Header cells (type 1) do nothing when clicked; a tap on the already selected
                // cell (type 3) also falls through with no effect.
                if (entity.type == 1) return
                if (entity.type == 2 || entity.type == 4) {
                    selectedYear = entity.year
                    selectedMonth = entity.month
                    selectedDay = entity.day
                    updateDateDakaText()
                    initData(selectedYear, selectedMonth, selectedDay)
                    // Demotes the previously selected cell back to an ordinary day before marking
                    // the tapped one.
                    dataList[oldPosition].type = 2
                    dateAdapter.refreshData(dataList, oldPosition)
                    dataList[position].type = 3
                    oldPosition = position
                    // A tap on a day of the shown month only redraws the two changed cells. A tap
                    // on an adjacent-month day rebuilds the whole grid for that month, and the
                    // rebuild recomputes oldPosition.
                    if (entity.type == 2) {
                        dateAdapter.refreshData(dataList, position)
                    } else {
                        setDataList(selectedYear, selectedMonth, selectedDay)
                    }
                }
            }
        })
        // defaultCalendar was captured in initView, so this returns to the date on which the
        // screen was opened.
        binding.cvCardNow.setOnClickListener {
            selectedYear = defaultCalendar.get(Calendar.YEAR)
            selectedMonth = defaultCalendar.get(Calendar.MONTH) + 1
            selectedDay = defaultCalendar.get(Calendar.DAY_OF_MONTH)
            initData(selectedYear, selectedMonth, selectedDay)
            setDataList(selectedYear, selectedMonth, selectedDay)
            updateDateDakaText()
        }

        binding.tvYear.setOnClickListener {
            binding.tvYear.setTextColor(Color.parseColor("#d81e06"))
            binding.tvMonth.setTextColor(Color.parseColor("#8E8C8C"))
            binding.tvDay.setTextColor(Color.parseColor("#8E8C8C"))
            val picker = OptionPicker(this)
            // The year wheel offers 1971 through 2037 and maps the picked position back through
            // this list.
            val yearlist = (1971..2037).toList()
            picker.setData(yearlist)
            picker.setDefaultValue(selectedYear)
            picker.setOnOptionPickedListener { position, item ->
                selectedYear = yearlist[position]
                // Resetting the day to 1 keeps the date valid in any month; for example, the 31st
                // carried into a 30-day month would not exist.
                selectedDay = 1
                initData(selectedYear, selectedMonth, 1)
                setDataList(selectedYear, selectedMonth, selectedDay)
                updateDateDakaText()
            }
            picker.show()
        }

        binding.tvMonth.setOnClickListener {
            binding.tvYear.setTextColor(Color.parseColor("#8E8C8C"))
            binding.tvMonth.setTextColor(Color.parseColor("#d81e06"))
            binding.tvDay.setTextColor(Color.parseColor("#8E8C8C"))
            val picker = OptionPicker(this)
            val monthlist = (1..12).toList()
            picker.setData(monthlist)
            picker.setDefaultValue(selectedMonth)
            picker.setOnOptionPickedListener { position, item ->
                selectedMonth = monthlist[position]
                selectedDay = 1
                initData(selectedYear, selectedMonth, 1)
                setDataList(selectedYear, selectedMonth, selectedDay)
                updateDateDakaText()
            }
            picker.show()
        }

        binding.tvDay.setOnClickListener {
            binding.tvYear.setTextColor(Color.parseColor("#8E8C8C"))
            binding.tvMonth.setTextColor(Color.parseColor("#8E8C8C"))
            binding.tvDay.setTextColor(Color.parseColor("#d81e06"))
            val datePickerDialog =
                DatePickerDialog(this, this, selectedYear, selectedMonth - 1, selectedDay)
            datePickerDialog.show()
        }
    }

    /**
     * Shows the "back to today" card unless the given date equals the current date. It then
     * requests the remote data for that date; on success it writes the year and month, the week
     * number, and the year's stem-branch and zodiac from the response. An error message is shown
     * as a toast.
     */
    private fun initData(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        if (selectedYear == year && selectedMonth == month && selectedDay == day) {
            binding.cvCardNow.visibility = View.GONE
        } else {
            binding.cvCardNow.visibility = View.VISIBLE
        }
        val str = String.format(Locale.getDefault(), "%02d-%02d-%02d", selectedYear, selectedMonth, selectedDay)
        sendRequest01(str, 0, object : SendRequestCallback<Result01> {
            override fun onSuccess(data: Result01) {
                binding.tvDate.text = "${selectedYear}年${selectedMonth}月"
                binding.tvMessage.text =
                    "第${getWeekNumberOfYear(selectedYear, selectedMonth, selectedDay)}周  ${data.tiangandizhiyear}${data.shengxiao}年"
            }

            override fun onError(message: String?) {
                toastShort(message)
            }
        })
    }

    /**
     * 设置日历列表（含农历）
     * @param selectedYear 当前日期的年
     * @param selectedMonth 当前日期的月份
     * @param selectedDay 当前日期的日
     */
    private fun setDataList(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        LogUtils.d("设置日期: {year: $selectedYear, month: $selectedMonth, day: $selectedDay}")
        // Starts from the seven weekday header cells (Sunday to Saturday, type 1), so day cells
        // begin at index 7.
        dataList = mutableListOf(
            BasexA1DateItem(1, "日", "", 0, 0, 0),
            BasexA1DateItem(1, "一", "", 0, 0, 0),
            BasexA1DateItem(1, "二", "", 0, 0, 0),
            BasexA1DateItem(1, "三", "", 0, 0, 0),
            BasexA1DateItem(1, "四", "", 0, 0, 0),
            BasexA1DateItem(1, "五", "", 0, 0, 0),
            BasexA1DateItem(1, "六", "", 0, 0, 0)
        )
        dateAdapter.refreshData(dataList)
        val firstDay =
            String.format(Locale.getDefault(), "%02d-%02d-%02d", selectedYear, selectedMonth, 1)
        //计算第一天星期几 保持与日历相同 第一个为日 0-6
        val dayofweek = getDayOfWeek(firstDay)

        //本月第一天之前的日期
        val preYear = if (selectedMonth == 1) selectedYear - 1 else selectedYear
        val preMonth = if (selectedMonth == 1) 12 else selectedMonth - 1
        // Example: if the 1st falls on a Wednesday (3) and the previous month has 30 days, the
        // loop runs from 28 to 30 and adds three type 4 cells.
        if (dayofweek != 0) {
            val preMonthlength: Int = YearMonth.of(preYear, preMonth).lengthOfMonth()
            for (i in preMonthlength - dayofweek + 1..preMonthlength) {
                val calendar = LunarCalendar.getInstance(preYear, preMonth, i)
                val lunarDate = calendar.lunarDay
                // On the first day of a lunar month the cell shows the lunar month name instead of
                // the day label.
                val lunarMessage = if (lunarDate == "初一") "${calendar.lunarMonth}月" else lunarDate
                dataList.add(
                    BasexA1DateItem(
                        4, "", lunarMessage,
                        preYear, preMonth, i
                    )
                )
            }
            dateAdapter.refreshData(dataList)
        }

        //本月日期
        val monthLength =
            YearMonth.of(selectedYear, selectedMonth).lengthOfMonth() //1-31
        for (day in 1..monthLength) {
            val type = if (day == selectedDay) 3 else 2
            if (type == 3) {
                // Grid index is 7 header cells, plus the leading cells, plus day minus 1; for
                // example, a 1st on Wednesday with the 10th selected gives 7 + 3 + 9 = 19.
                oldPosition = 7 + dayofweek + day - 1
            }
            val calendar = LunarCalendar.getInstance(selectedYear, selectedMonth, day)
            val lunarDate = calendar.lunarDay
            val lunarMessage = if (lunarDate == "初一") "${calendar.lunarMonth}月" else lunarDate
            dataList.add(
                BasexA1DateItem(
                    type, "", lunarMessage,
                    selectedYear, selectedMonth, day
                )
            )
        }
        dateAdapter.refreshData(dataList)
        //下一个月的日期
        val nextNumber = (7 - dataList.size % 7) % 7
        val nextYear = if (selectedMonth == 12) selectedYear + 1 else selectedYear
        val nextMonth = if (selectedMonth == 12) 1 else selectedMonth + 1
        if (nextNumber != 0) {
            for (i in 1..nextNumber) {
                val calendar = LunarCalendar.getInstance(nextYear, nextMonth, i)
                val lunarDate = calendar.lunarDay
                val lunarMessage = if (lunarDate == "初一") "${calendar.lunarMonth}月" else lunarDate
                dataList.add(
                    BasexA1DateItem(
                        4, "", lunarMessage,
                        nextYear, nextMonth, i
                    )
                )
            }
            dateAdapter.refreshData(dataList)
        }
    }

    /**
     * Runs on a background thread and requests each day of the selected month in turn, 800 ms
     * apart. Each result's lunar day goes into the cell at 7 + blankCount + day - 1, where
     * blankCount must equal the number of leading cells. The callbacks run on the main thread
     * because sendRequest01 observes there.
     */
    private fun setDataListMessage(blankCount: Int, dayCount: Int) {
        Thread {
            for (i in 1..dayCount) {
                val str = String.format(
                    Locale.getDefault(),
                    "%02d-%02d-%02d",
                    selectedYear,
                    selectedMonth,
                    i
                )
                sendRequest01(str, 0, object : SendRequestCallback<Result01> {
                    override fun onSuccess(data: Result01) {
                        val message = data.lunarday
                        dataList[7 + blankCount + i - 1].message = message
                        dateAdapter.refreshData(dataList, 7 + blankCount + i - 1)
                    }

                    override fun onError(message: String?) {
                        toastShort(message)
                    }
                })
                Thread.sleep(800)
            }
        }.start()
    }

    /**
     * The input must match yyyy-MM-dd or LocalDate.parse throws. DayOfWeek values run from Monday
     * = 1 to Sunday = 7, and % 7 maps Sunday to 0 and leaves the others unchanged.
     */
    fun getDayOfWeek(dateString: String): Int {
        // 定义日期格式
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // 解析字符串为LocalDate对象
        val date = LocalDate.parse(dateString, formatter)
        // 获取星期几
        return date.dayOfWeek.value % 7
    }

    /**
     * Counts week 1 from January 1 when that day is Monday to Thursday; otherwise week 1 starts on
     * the first Monday after it. Example: in 2024 January 1 is a Monday, so January 10 is 9 days
     * later, 9 / 7 = 1, giving week 2.
     */
    fun getWeekNumberOfYear(year: Int, month: Int, day: Int): Int {
        // 获取传入日期的LocalDate
        val date = LocalDate.of(year, month, day)

        // 确定元旦
        val newYearDay = LocalDate.of(year, 1, 1)
        // 获取元旦是周几，DayOfWeek.MONDAY 是 1, DayOfWeek.SUNDAY 是 7
        val newYearDayDayOfWeek = newYearDay.dayOfWeek
        // 确定第一周的起始日
        val mondayOfFirstWeek = if (newYearDayDayOfWeek.value < DayOfWeek.MONDAY.value || newYearDayDayOfWeek.value > DayOfWeek.THURSDAY.value) {
            // 如果元旦在周四之后，则调整到下一个周的周一
            newYearDay.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        } else {
            // 如果元旦在周四之前包括周四，则不做调整
            newYearDay
        }

        // 计算传入日期是从新年的第几周
        val daysBetween = date.toEpochDay() - mondayOfFirstWeek.toEpochDay()
        // Long division truncates toward zero, so dates one to six days before the computed start
        // also give week 1.
        return (daysBetween / 7).toInt() + 1
    }

    /**
     * Builds a new Retrofit service for each call. The request runs on the IO scheduler and the
     * result is delivered on the main thread. A response code other than 200 only shows the
     * message as a toast, and the callback is not invoked.
     */
    private fun sendRequest01(date: String, type: Int = 0, callback: SendRequestCallback<Result01>) {
        val apiService = RetrofitUtils
            .getRetrofitBuilder("https://apis.tianapi.com")
            .build()
            .create(APIService::class.java)
        apiService.sendRequest01(date, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<APIBaseRequestEntity<Result01>>() {
                override fun onSuccess(response: APIBaseRequestEntity<Result01>) {
                    if (response.code != 200) {
                        toastShort(response.msg)
                        return
                    }
                    callback.onSuccess(response.result)
                }

                override fun onError(message: String?) {
                    callback.onError(message)
                }
            })
    }

    /**
     * Lets initData and setDataListMessage receive the unwrapped result or an error message from
     * sendRequest01.
     */
    interface SendRequestCallback<T> {
        fun onSuccess(data: T)
        fun onError(message: String?)
    }

    /**
     * Receives a zero-based month from the dialog and stores it one-based, then refreshes the
     * header, the grid and the check-in status in the same order used elsewhere.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        selectedYear = year
        selectedMonth = month + 1
        selectedDay = dayOfMonth
        initData(year, selectedMonth, dayOfMonth)
        setDataList(selectedYear, selectedMonth, selectedDay)
        updateDateDakaText()
    }

    /**
     * Hides all four status views, so that each later branch leaves exactly one of them visible.
     */
    private fun hideDakaText() {
        binding.tvDakaWeidaka.visibility = View.GONE
        binding.tvDakaYidaka.visibility = View.GONE
        binding.tvDakaLijidaka.visibility = View.GONE
        binding.tvDakaShijianhaimeidao.visibility = View.GONE
    }

    private fun updateDateDakaText() {
        // Only the selected date's record is observed.
        dakaLiveData?.removeObservers(this)
        hideDakaText()
        // Compares year, then month, then day against today; any later date shows only the "not
        // yet" view and no record is looked up.
        if (selectedYear > todayYear) {
            binding.tvDakaShijianhaimeidao.visibility = View.VISIBLE
            return
        } else if (selectedYear == todayYear && selectedMonth > todayMonth) {
            binding.tvDakaShijianhaimeidao.visibility = View.VISIBLE
            return
        } else if (selectedYear == todayYear && selectedMonth == todayMonth && selectedDay > todayDay) {
            binding.tvDakaShijianhaimeidao.visibility = View.VISIBLE
            return
        } else {
            val str = String.format(
                Locale.getDefault(), "%02d-%02d-%02d",
                selectedYear, selectedMonth, selectedDay
            )
            LogUtils.dTag("debug0606",str)
            // Looks up records whose value equals the zero-padded date string, the same format the
            // check-in button stores.
            val livedata = mapdataViewModel.selectByValue(str)
            dakaLiveData = livedata
            livedata.observe(this) {
                // Each emission first resets the views. With no record, today shows the check-in
                // button and a past date shows "not checked in"; with any record, "checked in" is
                // shown.
                hideDakaText()
                if (it.isNullOrEmpty()) {
                    if (selectedYear == todayYear && selectedMonth == todayMonth && selectedDay == todayDay) {
                        binding.tvDakaLijidaka.visibility = View.VISIBLE
                    } else {
                        binding.tvDakaWeidaka.visibility = View.VISIBLE
                    }
                } else {
                    binding.tvDakaYidaka.visibility = View.VISIBLE
                }
            }
        }
    }
}
