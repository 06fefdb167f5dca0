// Stand-in (not served on Maven Central): a title bar as a plain title view.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Only shows text, whereas the library's TitleBar also holds left and right views.
 */
class TitleBar(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setTitle(title: CharSequence) {
        text = title
    }
}
