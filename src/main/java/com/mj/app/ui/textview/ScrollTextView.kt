package com.mj.app.ui.textview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that scrolls through itself endlessly (a marquee, as the home page's slogan
 * runs) until [stop] is called.
 */
class ScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var scrolling = true

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /** The marquee runs only in a focused view; this one counts as focused until stopped. */
    override fun isFocused(): Boolean = scrolling

    /** Ends the scrolling; the text stays, cut at the end. */
    fun stop() {
        scrolling = false
        isSelected = false
        ellipsize = TextUtils.TruncateAt.END
    }
}
