/*
 * Binds calendar cells for a check-in grid, where the item's type chooses the look of each cell.
 * Type 1 shows only a title. Type 2 is a normal day and gets the check-in drawable when its
 * formatted date appears in dakaDataList. Type 3 is highlighted in red, and any other type is
 * dimmed. Every cell forwards taps to the shared item click listener.
 */
package com.evraria.module_main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.R
import com.evraria.module_main.data.BasexA1DateItem
import com.evraria.module_main.data.dakaDataList
import com.evraria.module_main.databinding.ItemBasexA1DakaElementBinding
import java.util.Locale

class BasexA1DakaAdapter :
    BaseRvAdapter<BasexA1DateItem, ItemBasexA1DakaElementBinding>() {
    /**
     * 获取viewBinding -> 子类必须实现
     *
     * @param viewType  去定属于哪一个item的viewType
     * @param from      给ViewBInding添加的LayoutInflate参数
     * @param parent    给包裹ViewBInding的ViewGroup
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ) = ItemBasexA1DakaElementBinding.inflate(from, parent, false)

    /**
     * 绑定实体与View
     *
     * @param binding     当前视图的ViewBinding
     * @param entity      对应的实体类
     * @param position    对应当前的位置
     */
    override fun bindView(
        binding: ItemBasexA1DakaElementBinding,
        entity: BasexA1DateItem,
        position: Int
    ) {



        // Type 1 hides the day block and shows only the title, clearing the other texts.
        if (entity.type == 1) {
            binding.llData.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.sivBackground.setBackgroundColor(Color.TRANSPARENT)
            binding.tvTitle.text = entity.title
            binding.tvDay.text = ""
            binding.tvMessage.text = ""
        } else {

            // Rows are recycled, so each branch sets visibility, text and colors again to avoid
            // showing values left over from another item.
            binding.llData.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
            binding.tvTitle.text = ""
            binding.tvDay.text = entity.day.toString()
            binding.tvMessage.text = entity.message

            if (entity.type == 2) { // 灰色
                binding.sivBackground.setBackgroundColor(Color.TRANSPARENT)

                binding.tvDay.setTextColor(Color.BLACK) // 设置字体颜色
                binding.tvMessage.setTextColor(Color.parseColor("#A19E9E")) // 设置字体颜色

                // Each part is zero-padded, so a month of 3 and a day of 5 become "03" and "05".
                // The result must match mapValue exactly for the drawable to be applied. If
                // dakaDataList is null, the cell keeps its transparent background.
                val dateFormat = String.format(Locale.getDefault(), "%02d-%02d-%02d",
                    entity.year, entity.month, entity.day)
                dakaDataList?.forEach { data ->
                    if (data.mapValue == dateFormat){
                        binding.sivBackground.setBackgroundResource(R.drawable.basex_a0_icon_yidaka) // 设置背景
                    }
                }
            } else if(entity.type == 3)
            {
                // Type 3 gets a red background with white text.
                binding.sivBackground.setBackgroundColor(Color.parseColor("#d81e06"))

                binding.tvDay.setTextColor(Color.WHITE) // 设置字体颜色
                binding.tvMessage.setTextColor(Color.WHITE) // 设置字体颜色
            }
            else {
                // Any other type keeps a transparent background and light grey text.
                binding.sivBackground.setBackgroundColor(Color.TRANSPARENT) // 设置背景颜色

                binding.tvDay.setTextColor(Color.parseColor("#D6D4D4")) // 设置字体颜色
                binding.tvMessage.setTextColor(Color.parseColor("#D6D4D4")) // 设置字体颜色
            }
        }

        // The listener is set again on every bind so that a tap reports this row's current
        // position and entity.
        binding.llItem.setOnClickListener { v ->
            mItemClickListener.itemClick(v, position, entity)
        }
    }

}
