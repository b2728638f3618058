package app.menu

import android.content.Context

/**
 * The tip dialog ([UpdateDialog]) with its setters also under names without "set", which most of
 * its callers use: title, content, positive / negative text, positive / negative listener, title /
 * content visible.
 */
class TipDialog @JvmOverloads constructor(context: Context, type: Int = 0) : UpdateDialog(context, type) {
    fun title(title: CharSequence?) = setTitle(title)
    fun content(content: CharSequence?) = setContent(content)
    fun positiveText(text: CharSequence) = setPositiveText(text)
    fun negativeText(text: CharSequence) = setNegativeText(text)
    fun positiveListener(listener: (UpdateDialog) -> Unit) = setPositiveListener(listener)
    fun negativeListener(listener: (UpdateDialog) -> Unit) = setNegativeListener(listener)
    fun titleVisible(visible: Boolean) = setTitleVisible(visible)
    fun contentVisible(visible: Boolean) = setContentVisible(visible)
}
