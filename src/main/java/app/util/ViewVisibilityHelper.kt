package app.util

import android.view.View

/**
 *视图显示工具类
 */
class ViewVisibilityHelper {

    companion object {
        val instance = ViewVisibilityHelper()

        /** Shows the view (VISIBLE) or hides it (GONE). */
        fun setVisible(view: View, isVisible: Boolean) {
            view.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun View.setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
