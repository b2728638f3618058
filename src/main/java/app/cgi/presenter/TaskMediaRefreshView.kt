/*
 * View contract that adds a resource-id tip and a loading toggle to TaskMediaView.
 */
package app.cgi.presenter

interface TaskMediaRefreshView : TaskMediaView {
    fun showTip(resId: Int)

    /**
     * 设置loading指示的可见性
     */
    fun setLoadingVisible(visible: Boolean)
}
