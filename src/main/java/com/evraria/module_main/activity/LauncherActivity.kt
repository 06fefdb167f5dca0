/*
 * Starting screen listing every feature as a row that opens its activity.
 */
package com.evraria.module_main.activity

import android.content.Intent
import com.evraria.function_fj_ruler.activity.RulerProtractorActivity
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.module_main.databinding.ActivityMainHomeBinding
import com.evraria.module_main.databinding.AdapterMainHomeToolBinding

/** The app's start: one row per screen. */
class LauncherActivity : BaseViewModelActivity<ActivityMainHomeBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityMainHomeBinding = ActivityMainHomeBinding.inflate(layoutInflater)

    /**
     * Screens that need no title get a null "title" extra.
     */
    private fun open(screen: Class<*>, title: String? = null) =
        Intent(this, screen).putExtra("title", title)

    override fun initView() {
        // Each name becomes both a row label and the "title" extra of the HomeSecActivity it
        // opens.
        val videoLists = listOf("建工考核", "建工学习", "建工注意事项", "噪音与健康")
        // Nine rows: the tool box first, the four HomeSecActivity rows, then four other screens.
        val entries = listOf("工具箱" to open(MainHomeActivity::class.java)) +
            videoLists.map { it to open(HomeSecActivity::class.java, it) } + listOf(
            "打卡日历" to open(BasexA1DakaActivity::class.java),
            "天气与空气质量" to open(AirInspectionActivity::class.java),
            "噪音检测" to open(NoiseDetectionActivity::class.java),
            "量角器" to open(RulerProtractorActivity::class.java)
        )
        // The <Binding, Pair> order selects the bindAdapter that uses the list's own context.
        binding.rvTools.bindAdapter<AdapterMainHomeToolBinding, Pair<String, Intent>> {
            onBindView { itemBinding, entry, _, _ ->
                itemBinding.tvTitle.text = entry.first
                // Reuses the intent built once per row.
                itemBinding.root.setOnClickListener { startActivity(entry.second) }
            }
        }.refreshData(entries)
    }
}
