package app.menu

import android.content.Context

/**
 * The tip dialog ([UpdateDialog]) under the short member names most of its callers use:
 * p title, n content, m / k positive / negative text, l / j positive / negative listener,
 * r / q title / content shown.
 */
class k_2 @JvmOverloads constructor(context: Context, type: Int = 0) : UpdateDialog(context, type) {
    fun p(title: CharSequence?) = setTitle(title)
    fun n(content: CharSequence?) = setContent(content)
    fun m(text: CharSequence) = setPositiveText(text)
    fun k(text: CharSequence) = setNegativeText(text)
    fun l(listener: (UpdateDialog) -> Unit) = setPositiveListener(listener)
    fun j(listener: (UpdateDialog) -> Unit) = setNegativeListener(listener)
    fun r(visible: Boolean) = setTitleVisible(visible)
    fun q(visible: Boolean) = setContentVisible(visible)
}
