/*
 * Shows one tool, picked by the "index" extra: an index inside UnitConverter.kinds gives a unit
 * converter, and any other index gives the RMB capital converter. initView sets the title, the
 * result list and, for units, a spinner of unit names. update recomputes rows after every text
 * edit or unit choice and replaces the list's data. start is the entry point that puts the index
 * in the intent.
 */
package com.evraria.module_main.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.module_main.databinding.ActivityMainHomeToolBinding
import com.evraria.module_main.databinding.ItemB1Element01Binding
import com.evraria.module_main.utils.UnitConverter

/**
 * One tool of MainHomeActivity, chosen by the tile's index: a unit converter that shows the number
 * in every unit of its kind, or, past the unit kinds, the RMB amount in Chinese capitals.
 */
class MainHomeToolActivity : BaseViewModelActivity<ActivityMainHomeToolBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityMainHomeToolBinding =
        ActivityMainHomeToolBinding.inflate(layoutInflater)

    /**
     * Read on first use. A missing extra gives index 0, the first kind; an index past the end or
     * negative gives null, which means RMB mode.
     */
    private val kind by lazy { UnitConverter.kinds.getOrNull(intent.getIntExtra(EXTRA_INDEX, 0)) }
    private lateinit var results: BaseRvAdapter<Pair<String, String>, ItemB1Element01Binding>

    override fun initView() {
        binding.tvTitle.text = kind?.let { "${it.name}单位转换" } ?: "人民币金额中文大写"
        // The <Pair, Binding>(this) form selects the bindAdapter that takes the context.
        results = binding.rvResult.bindAdapter<Pair<String, String>, ItemB1Element01Binding>(this) {
            onBindView { itemBinding, row, _, _ ->
                itemBinding.tvTitle.text = row.first
                itemBinding.tvMessage.text = row.second
            }
        }
        val units = kind?.units
        if (units == null) {
            // RMB mode has no units, so the spinner is hidden and its position is never read.
            binding.spUnit.visibility = View.GONE
        } else {
            // Names keep the order of units, so the selected position indexes the same unit in
            // convert.
            binding.spUnit.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, units.map { it.name })
            binding.spUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = update()
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit recomputes the rows.
            override fun afterTextChanged(s: Editable?) = update()
        })
    }

    /** Empty or unreadable input clears the results. */
    private fun update() {
        val input = binding.etInput.text.toString()
        val rows = when (val unitKind = kind) {
            // RMB mode gives at most one row; unreadable input gives null.
            null -> UnitConverter.rmbCapital(input)?.let { listOf("人民币大写" to it) }
            else -> UnitConverter.convert(unitKind, binding.spUnit.selectedItemPosition, input)
        }
        // A null result shows as an empty list.
        results.refreshData(rows ?: emptyList())
    }

    companion object {
        private const val EXTRA_INDEX = "index"

        /**
         * index picks the kind; for example, an index equal to kinds.size opens the RMB tool.
         */
        fun start(context: Context, index: Int) {
            context.startActivity(Intent(context, MainHomeToolActivity::class.java).putExtra(EXTRA_INDEX, index))
        }
    }
}
