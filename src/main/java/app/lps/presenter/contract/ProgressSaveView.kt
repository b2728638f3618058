/*
 * Task view contract that saves a named progress of done out of total, with a remark.
 */
package app.lps.presenter.contract

interface ProgressSaveView : TaskView {

    fun saveProgress(name: String, done: Long, total: Long, remark: String)
}
