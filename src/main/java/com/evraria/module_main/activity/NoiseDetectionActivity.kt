/*
 * Measures ambient noise from the microphone and shows the current, maximum, minimum and
 * three-second average decibel levels. Tapping start shows the time, asks for the record-audio
 * permission, then either starts or stops a run depending on isOpen. On start, recording begins
 * into a file, and two main-looper tasks run: `handler` reads the amplitude every 100 ms and
 * collects up to 30 readings, and `calculationRunnable` averages them every 3000 ms and then
 * clears the list. Both tasks run on the main thread, so they share `data` and `size` without
 * locking.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.evraria.function_fj_ruler.view.MyMediaRecorder
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.databinding.ActivityNoiseDetectionBinding
import com.evraria.module_permission.requestPermission
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.log10

class NoiseDetectionActivity : BaseViewModelActivity<ActivityNoiseDetectionBinding, BaseViewModel>() {

    val myHandler: Handler = Handler(Looper.getMainLooper())

    // 计算任务的间隔时间，单位为毫秒
    val calculationIntervalMillis: Long = 3000

    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityNoiseDetectionBinding =
        ActivityNoiseDetectionBinding.inflate(layoutInflater)

    // 当前数量
    private var size: Int = 0

    // 平均数
    private var average: Double = 0.0

    // 集合
    private var data: MutableList<Double> = mutableListOf()

    internal var isOpen = false

    /**
     * Holds the latest raw amplitude; handleMessage overwrites it on every tick.
     */
    var volume = 10000.0f
    internal val msgWhat = 0x1001
    private val refreshTime = 100
    /**
     * The max and min are kept as one-decimal text and parsed back for each comparison. Because
     * minDB starts at "60.0", the minimum label changes only once a reading below 60 dB arrives.
     */
    internal var maxDB: String = "0.0"
    internal var minDB: String = "60.0" //最小分贝

    internal var mRecorder: MyMediaRecorder? = null

    override fun initView() {
        mRecorder = MyMediaRecorder()

        binding.start.setOnClickListener {
            val now = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
            binding.co.text = now

            requestPermission(
                this, listOf(
                    Manifest.permission.RECORD_AUDIO to "需要您同意以下权限用于获取当前场景中的声音信息"
                )
            ) {

                // isOpen decides whether this tap starts or stops a run, and each branch flips it
                // at its end.
                if (!isOpen) {
                    // 启动定时计算任务
                    myHandler.postDelayed(calculationRunnable, calculationIntervalMillis)

                    val file = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "temp.amr")
                    LogUtils.d("创建文件，开始测试")
                    Log.v("file", "file =" + file.absolutePath)
                    startRecord(file)
                    binding.start.text = "停止测试"
                    isOpen = true
                } else {
                    // Stopping resets the extremes for the next run and removes both queued tasks,
                    // so neither polling nor averaging keeps going.
                    maxDB = "0.0"
                    minDB = "60.0"
                    mRecorder!!.delete()
                    handler.removeMessages(msgWhat)
                    // 取消定时计算任务
                    myHandler.removeCallbacks(calculationRunnable)
                    binding.start.text = "开始测试"

                    isOpen = false
                }
            }

        }
    }


    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If a tick is already queued, this one returns early so only one polling chain runs
            // at a time.
            if (hasMessages(msgWhat)) {
                return
            }
            volume = mRecorder!!.maxAmplitude.toFloat()
            // A zero amplitude would send log10 to negative infinity, so it is skipped. For
            // example, an amplitude of 1000 gives 20 × 3 = 60 dB, and the upper bound keeps db
            // below 120.
            if (volume > 0 && volume < 1000000) {

                val db: Float = 20 * log10(volume.toDouble()).toFloat()
                binding.compassServant.setPointerDecibel(db.toInt())

                // Rounds to one decimal, so 60.04 becomes "60", with a point in every locale so that
                // it parses back.
                val dbText = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ROOT)).format(db.toDouble())

                LogUtils.d(dbText)

                if (maxDB.toDouble() < dbText.toDouble()) {
                    maxDB = dbText
                    binding.threeFb.text = "${maxDB}dB"        // 最大
                }
                if (minDB.toDouble() > dbText.toDouble()) {
                    minDB = dbText
                    binding.threeFbII.text = "${minDB}dB"      // 最小
                }

                // One reading a tick, up to 30 until calculationRunnable clears the list.
                if (size < 30) {

                    // 补足30个分贝样本，供计算平均分贝
                    data.add(db.toDouble())
                    size++

                }
            }
            // Rescheduling at the end keeps polling every 100 ms, even after a reading that was
            // skipped.
            sendEmptyMessageDelayed(msgWhat, refreshTime.toLong())
        }
    }

    // 启动任务计算平均分贝
    val calculationRunnable = object : Runnable {
        override fun run() {

            // Without a reading in this window there is nothing to average.
            if (data.isEmpty()) {
                // Reposting before returning keeps the three-second cycle alive while no readings
                // arrive.
                myHandler.postDelayed(this, calculationIntervalMillis)
                return
            }
            // 计算平均分贝
            average = data.sum() / data.size

            // Unlike dbText, this uses the default locale, since the value is only displayed and
            // never parsed back.
            val db = DecimalFormat("#.#").format(average)
            binding.threeFbI.text = "${db}dB"

            // Each range excludes both of its ends, so an average of exactly 20, 40, 60, 70 or 90,
            // or any average above 90, falls through to the last label.
            if (0.0 < average && average < 20.0) {

                binding.titleFen.text = "没有声音"
            } else if (20.0 < average && average < 40.0) {

                binding.titleFen.text = "犹如轻声语"
            } else if (40.0 < average && average < 60.0) {

                binding.titleFen.text = "室内谈话声"
            } else if (60.0 < average && average < 70.0) {

                binding.titleFen.text = "吵闹"
            } else if (70.0 < average && average < 90.0) {

                binding.titleFen.text = "狠吵闹"
            } else {
                binding.titleFen.text = "剧烈吵闹，听力受损"
            }


            // Clearing the list and the count opens a fresh window, so the sampler can add up to
            // 30 new readings.
            data = mutableListOf()
            size = 0

            // 重新启动定时计算任务
            myHandler.postDelayed(this, calculationIntervalMillis)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both pending tasks are removed so neither one touches the binding after the activity is
        // destroyed.
        handler.removeMessages(msgWhat)
        myHandler.removeCallbacks(calculationRunnable)
        mRecorder?.delete()
    }

    //启动dB
    private fun startListenAudio() {
        // Only the first tick is posted here; every later tick is posted by handleMessage itself.
        handler.sendEmptyMessageDelayed(msgWhat, refreshTime.toLong())
    }

    fun startRecord(file: File) {

        try {
            mRecorder!!.setMyRecAudioFile(file)

            // Polling starts only when startRecorder reports success; otherwise a toast is shown
            // and the run never begins sampling.
            if (mRecorder!!.startRecorder()) {

                startListenAudio()
            } else Toast.makeText(this, "启动录音失败", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
}
