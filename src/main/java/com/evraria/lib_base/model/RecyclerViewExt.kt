/*
 * Builds RecyclerView adapters from a small DSL: the block fills an AdapterBuilder, and
 * createBoundAdapter makes a BaseRvAdapter that inflates rows through VB's static inflate found by
 * reflection and binds them with the block. It also installs a layout manager and the adapter on
 * the list. The two bindAdapter overloads differ in type-parameter order and context source;
 * LauncherActivity's <Binding, Pair> call picks the first, and MainHomeToolActivity's <Pair,
 * Binding>(this) call the second. setOnFastClickListener adds a per-view debounce.
 */
package com.evraria.lib_base.model

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** What bindAdapter's block sets: how a row is bound and, if not a vertical list, the layout. */
class AdapterBuilder<T, VB : ViewBinding> {
    /**
     * No-op by default, so rows stay unbound if the block never calls onBindView.
     */
    internal var bind: (VB, T, Int, Int) -> Unit = { _, _, _, _ -> }
    /**
     * Left null to get a vertical LinearLayoutManager.
     */
    var layoutManger: RecyclerView.LayoutManager? = null

    /** The block gets the row's binding, its item, its position and the selected position. */
    fun onBindView(block: (binding: VB, itemData: T, position: Int, selectPosition: Int) -> Unit) {
        bind = block
    }
}

/** Builds an adapter whose rows inflate VB, sets it with its layout manager on this list. */
inline fun <reified VB : ViewBinding, T> RecyclerView.bindAdapter(
    noinline block: AdapterBuilder<T, VB>.() -> Unit
): BaseRvAdapter<T, VB> = createBoundAdapter(VB::class.java, context, block)

/** The same, with the context that the default vertical layout manager is made with. */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    context: Context,
    noinline block: AdapterBuilder<T, VB>.() -> Unit
): BaseRvAdapter<T, VB> = createBoundAdapter(VB::class.java, context, block)

/**
 * Looks up VB's static inflate(LayoutInflater, ViewGroup, boolean) once per adapter; getMethod
 * throws NoSuchMethodException if the class lacks it.
 */
fun <T, VB : ViewBinding> RecyclerView.createBoundAdapter(
    bindingClass: Class<VB>,
    context: Context,
    block: AdapterBuilder<T, VB>.() -> Unit
): BaseRvAdapter<T, VB> {
    val builder = AdapterBuilder<T, VB>().apply(block)
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    val adapter = object : BaseRvAdapter<T, VB>() {
        override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB =
            bindingClass.cast(inflate.invoke(null, from, parent, false))!!

        override fun bindView(binding: VB, entity: T, position: Int) =
            builder.bind(binding, entity, position, RecyclerView.NO_POSITION)
    }
    // The block has already run, so a layout manager it set is used.
    layoutManager = builder.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}

private const val FAST_CLICK_INTERVAL = 500L

/** A click listener that drops a click coming within FAST_CLICK_INTERVAL ms of the last one. */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    // Starting at -500 lets the first click through once elapsedRealtime is at least 0. Clicks at
    // 1000, 1300 and 1600 ms run, drop (300 < 500) and run (600 >= 500). The window counts from
    // the last accepted click, not the last click.
    var last = -FAST_CLICK_INTERVAL
    // Each call captures its own last, so every view and every new listener has a separate window.
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= FAST_CLICK_INTERVAL) {
            last = now
            block(it)
        }
    }
}
