/*
 * Shows a fixed menu of conversion tools as a two-column grid and opens the tool screen for the
 * entry tapped. Each entry pairs a title with a drawable. bindAdapter binds both to a cell and
 * passes the cell position to MainHomeToolActivity.start.
 */
package com.evraria.module_main.activity

import androidx.recyclerview.widget.GridLayoutManager

import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ActivityMainHomeBinding
import com.evraria.module_main.databinding.AdapterMainHomeToolBinding

class MainHomeActivity : BaseViewModelActivity<ActivityMainHomeBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityMainHomeBinding = ActivityMainHomeBinding.inflate(layoutInflater)

    /**
     * Order matters: the list index is what the tool screen receives, so inserting or reordering
     * entries changes which tool each position opens. Thirteen entries fill seven grid rows, and
     * the last row holds one cell.
     */
    val list = mutableListOf<Pair<String, Int>>().apply {
        add("长度单位转换" to R.drawable.menu_icon_conversion_length)
        add("面积单位转换" to R.drawable.menu_icon_conversion_area)
        add("体积单位转换" to R.drawable.menu_icon_conversion_volume)
        add("速度单位转换" to R.drawable.menu_icon_conversion_velocity)
        add("温度单位转换" to R.drawable.menu_icon_conversion_temprature)
        add("重量单位转换" to R.drawable.menu_icon_conversion_weight)
        add("时间单位转换" to R.drawable.menu_icon_conversion_time)
        add("能量单位转换" to R.drawable.menu_icon_conversion_power)
        add("压力单位转换" to R.drawable.menu_icon_conversion_pressure)
        add("热量单位转换" to R.drawable.menu_icon_conversion_energy)
        add("角度单位转换" to R.drawable.menu_icon_conversion_angle)
        add("数据大小单位转换" to R.drawable.menu_icon_conversion_radix)
        add("人民币金额中文大写" to R.drawable.word_figure)
    }

    override fun initView() {
        binding.rvTools.bindAdapter<AdapterMainHomeToolBinding, Pair<String, Int>> {
            onBindView { adapterBinding, itemData, i, selectPosition ->
                glide(adapterBinding.ivImage, itemData.second)
                adapterBinding.tvTitle.text = itemData.first
                adapterBinding.root.setOnClickListener {
                    // Passes the adapter position rather than the title, which ties each click to
                    // this list's order.
                    MainHomeToolActivity.start(this@MainHomeActivity, i)
                }
            }

            // Fixed two-column grid; scrolling is left to the parent layout
            layoutManger = object : GridLayoutManager(this@MainHomeActivity, 2) {
                override fun canScrollVertically(): Boolean = false
            }
        }.refreshData(list)

    }
}
