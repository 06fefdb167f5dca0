/*
 * Fixes the order of screen setup in onCreate so subclasses only supply the binding, the view
 * model and initView. Also offers a short toast and reading a string extra.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: creates the view binding and the view model, shows the binding's root and
 * then calls initView.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun createViewBinding(): VB

    abstract fun createViewModel(): VM

    abstract fun initView()

    /** Whether the root view leaves room for the system bars. */
    open fun initFitsSystemWindows(): Boolean = true

    /**
     * binding and viewModel are both assigned before initView, so initView may use either.
     * fitsSystemWindows is set before the root is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        viewModel = createViewModel()
        binding.root.fitsSystemWindows = initFitsSystemWindows()
        setContentView(binding.root)
        initView()
    }

    fun toastShort(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The string extra of the starting intent under key. */
    fun getString(key: String): String? = intent.getStringExtra(key)
}
