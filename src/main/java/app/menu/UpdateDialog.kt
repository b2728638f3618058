/*
 * Builds the dialog's layout in code: a vertical column holding an optional mark, the title and
 * content texts, and a right-aligned row with the negative button before the positive one. The
 * title, content and negative button start hidden. The positive button starts as a visible OK
 * button, except in progress type. Each text setter both fills its view and shows it. The click
 * handlers read the listener fields at click time, so listeners may be set before or after show.
 */
package app.menu

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.mj.app.galrotor.R

/**
 * The app's tip dialog: an optional title and content, a positive and an optional negative
 * button. [type] picks the kind: 0 plain, 1 error, 2 success (each with a mark above the title),
 * 5 progress (a spinner and no buttons). A button with no listener dismisses the dialog; a
 * listener gets the dialog and dismisses it itself.
 */
open class UpdateDialog @JvmOverloads constructor(context: Context, val type: Int = 0) :
    AppCompatDialog(context) {

    /**
     * Bold, 17sp, black and centred. It stays GONE until setTitle or setTitleVisible(true).
     */
    private val titleView = TextView(context).apply {
        setTypeface(typeface, Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    /**
     * Like the title but 15sp and dark gray, and hidden until setContent or
     * setContentVisible(true).
     */
    private val contentView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.DKGRAY)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    /**
     * Hidden until setNegativeText gives it a label, so plain dialogs show only the positive
     * button.
     */
    private val negativeButton = button(context, Color.GRAY).apply { visibility = View.GONE }
    /**
     * Starts with the platform's OK text and stays visible, except in PROGRESS type, where it is
     * hidden until setPositiveText shows it.
     */
    private val positiveButton = button(context, ContextCompat.getColor(context, R.color.colorPrimary)).apply {
        text = context.getString(android.R.string.ok)
        if (type == PROGRESS) visibility = View.GONE
    }
    /**
     * While null, a click on the matching button dismisses the dialog.
     */
    private var negativeListener: ((UpdateDialog) -> Unit)? = null
    private var positiveListener: ((UpdateDialog) -> Unit)? = null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the views it adds.
     */
    init {
        val pad = dp(20)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // The bottom padding is half the others: with pad = dp(20), that is 20dp on three
            // sides and 10dp below, where the buttons' own padding adds space.
            setPadding(pad, pad, pad, pad / 2)
            minimumWidth = dp(260)
        }
        // markView returns null for plain and unknown types, so they get no mark above the title.
        markView(context)?.let { root.addView(it) }
        root.addView(titleView)
        root.addView(contentView)
        root.addView(LinearLayout(context).apply {
            gravity = Gravity.END
            addView(negativeButton)
            addView(positiveButton)
        })
        // Window features must be requested before content is set, so this call has to precede
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(root)
        // invoke returns Unit, which is not null, so dismiss runs only when no listener is set. A
        // listener that wants the dialog closed must dismiss it itself.
        negativeButton.setOnClickListener { negativeListener?.invoke(this) ?: dismiss() }
        positiveButton.setOnClickListener { positiveListener?.invoke(this) ?: dismiss() }
    }

    /**
     * PROGRESS yields a ProgressBar; ERROR and SUCCESS yield a 36sp cross or check mark, each in
     * its own color; any other type yields null.
     */
    private fun markView(context: Context): View? = when (type) {
        PROGRESS -> ProgressBar(context)
        ERROR, SUCCESS -> TextView(context).apply {
            text = if (type == ERROR) "✕" else "✓"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            setTextColor(Color.parseColor(if (type == ERROR) "#D32F2F" else "#2E7D32"))
            gravity = Gravity.CENTER
        }
        else -> null
    }

    /**
     * A TextView styled as a button: 15sp in the given color, with 16dp side padding, 12dp above
     * and 8dp below.
     */
    private fun button(context: Context, color: Int) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(color)
        setPadding(dp(16), dp(12), dp(16), dp(8))
    }

    /**
     * Scales density-independent pixels by the display density and truncates. For example, at
     * density 1.5, dp(20) gives 30 px, and dp(13) gives 19.5, truncated to 19.
     */
    private fun dp(value: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics
    ).toInt()

    /**
     * Overrides the window title, which FEATURE_NO_TITLE hides, so the text goes to the in-layout
     * view. A null title still makes the view visible, with no text.
     */
    override fun setTitle(title: CharSequence?) {
        titleView.text = title
        titleView.visibility = View.VISIBLE
    }

    fun setContent(content: CharSequence?) {
        contentView.text = content
        contentView.visibility = View.VISIBLE
    }

    /**
     * Changes only visibility and keeps any text, so hiding and then showing again restores the
     * earlier title.
     */
    fun setTitleVisible(visible: Boolean) {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContentVisible(visible: Boolean) {
        contentView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Also shows the button in PROGRESS type, where it starts hidden.
     */
    fun setPositiveText(text: CharSequence) {
        positiveButton.text = text
        positiveButton.visibility = View.VISIBLE
    }

    fun setNegativeText(text: CharSequence) {
        negativeButton.text = text
        negativeButton.visibility = View.VISIBLE
    }

    /**
     * Replaces any earlier listener. Its parameter is non-null, so once set, the default
     * dismiss-on-click cannot be restored through this setter.
     */
    fun setPositiveListener(listener: (UpdateDialog) -> Unit) {
        positiveListener = listener
    }

    fun setNegativeListener(listener: (UpdateDialog) -> Unit) {
        negativeListener = listener
    }

    /**
     * Type 0 has no constant. It and any value not listed here get the plain layout with no mark.
     */
    companion object {
        const val ERROR = 1
        const val SUCCESS = 2
        const val PROGRESS = 5
    }
}
