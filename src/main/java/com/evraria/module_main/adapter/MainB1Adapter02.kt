/*
 * Shows one city name per row and passes the row's view, position and name to the list click
 * listener.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_main.databinding.ItemB1Element02Binding

/** The popular cities; a click reports the city. */
class MainB1Adapter02 : BaseRvAdapter<String, ItemB1Element02Binding>() {

    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup) =
        ItemB1Element02Binding.inflate(from, parent, false)

    override fun bindView(binding: ItemB1Element02Binding, entity: String, position: Int) {
        binding.tvTitle.text = entity
        // Debounced; the listener must be set before the first click.
        binding.root.setOnFastClickListener {
            mItemClickListener.itemClick(it, position, entity)
        }
    }
}
