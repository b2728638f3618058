/*
 * Edits a TaskPackList. initView fills the form, setEditListener takes a String-to-Boolean check,
 * and showNoFileDialog reports a Boolean answer through a suspend callback.
 */
package app.packlist

import android.view.View
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.TaskPackList

interface PackListEditView: ActivityNavigator {
    suspend fun setViewTitle(textId: Int)
    suspend fun initView(packList: TaskPackList)
    fun save(view: View?)
    suspend fun setFileViewName(name: String)
    fun setEditListener(listener: (String) -> Boolean)
    suspend fun showNoFileDialog(callback: suspend (Boolean) -> Unit)
}
