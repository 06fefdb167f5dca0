/*
 * Holds the current rows, creates a holder per row from the binding the subclass inflates, and
 * delegates binding of each row to bindView. New data arrives only through refreshData, which
 * replaces the list and tells RecyclerView what to redraw.
 */
package com.evraria.lib_base.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView adapter over a list, with one view binding per row. Subclasses create the binding
 * and bind an entity to it; clicks are reported through mItemClickListener.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseRvAdapter.BindingHolder<VB>>() {

    /**
     * Empty until the first refreshData, so getItemCount is 0 before then.
     */
    private var dataList: List<T> = emptyList()

    /**
     * Reading this before setOnListClickListener throws UninitializedPropertyAccessException, so a
     * subclass that clicks through it needs the listener set first.
     */
    lateinit var mItemClickListener: OnListClickListener<T>

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    fun refreshData(list: List<T>) {
        dataList = list
        // Redraws every row; use the other overload when only one row changed.
        notifyDataSetChanged()
    }

    /** Takes the list and redraws only the row at position. */
    fun refreshData(list: List<T>, position: Int) {
        dataList = list
        // position must be valid in the new list. A change in list size is not announced here.
        notifyItemChanged(position)
    }

    fun setOnListClickListener(listener: OnListClickListener<T>) {
        mItemClickListener = listener
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * The inflater comes from the parent's context, so rows get the list's theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(getViewBinding(viewType, LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindView(holder.binding, dataList[position], position)
    }

    /**
     * Keeps the binding so bindView reaches the row's views directly.
     */
    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    interface OnListClickListener<T> {
        fun itemClick(view: View, position: Int, entity: T)
    }
}
