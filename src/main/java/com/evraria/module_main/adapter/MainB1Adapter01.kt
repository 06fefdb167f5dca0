/*
 * Binds area search results to list rows, showing the area name as the title and its province and
 * city as a subtitle. Taps are forwarded to the shared item click listener through
 * setOnFastClickListener.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_main.data.ResultEntity05
import com.evraria.module_main.databinding.ItemB1Element01Binding

class MainB1Adapter01 :
    BaseRvAdapter<ResultEntity05, ItemB1Element01Binding>() {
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
    ) = ItemB1Element01Binding.inflate(from, parent, false)

    /**
     * 绑定实体与View
     *
     * @param binding     当前视图的ViewBinding
     * @param entity      对应的实体类
     * @param position    对应当前的位置
     */
    override fun bindView(
        binding: ItemB1Element01Binding,
        entity: ResultEntity05,
        position: Int
    ) {


        binding.tvTitle.text = entity.areacn
        // When provincecn equals areacn the subtitle is blanked. Because rows are recycled, the
        // else branch clears any text left over from an earlier item.
        if(entity.provincecn != entity.areacn)
            binding.tvMessage.text = "( ${entity.provincecn}, ${entity.citycn} )"
        else binding.tvMessage.text = ""


        // The click passes this row's position and entity, both captured at bind time.
        binding.llItem.setOnFastClickListener {
            mItemClickListener.itemClick(it,position,entity)
        }
    }

}
