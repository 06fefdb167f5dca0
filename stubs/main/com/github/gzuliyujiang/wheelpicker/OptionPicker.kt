// Stand-in (not served on Maven Central): an option picker as a plain list dialog.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.AlertDialog

/**
 * A tap picks and closes at once, whereas the library's wheel picker reports only from its confirm
 * button.
 */
class OptionPicker(private val activity: Activity) {

    fun interface OnOptionPickedListener {
        fun onOptionPicked(position: Int, item: Any?)
    }

    private var data: List<*> = emptyList<Any>()
    private var defaultValue: Any? = null
    private var listener: OnOptionPickedListener? = null

    fun setData(data: List<*>) {
        this.data = data
    }

    /** The item (not its position) that starts selected. */
    fun setDefaultValue(value: Any?) {
        defaultValue = value
    }

    fun setOnOptionPickedListener(listener: OnOptionPickedListener) {
        this.listener = listener
    }

    /** Shows the items; a tap reports its position and item and closes the dialog. */
    fun show() {
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(data.map { it.toString() }.toTypedArray(), data.indexOf(defaultValue)) { dialog, which ->
                dialog.dismiss()
                listener?.onOptionPicked(which, data[which])
            }
            .show()
    }
}
