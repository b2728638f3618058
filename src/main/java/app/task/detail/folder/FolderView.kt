/*
 * Declares the folder screen's view surface: a title, a list adapter, button and menu listeners,
 * and dialogs for archiving, making a folder and renaming one. Each dialog reports the user's
 * entry through a String callback. The archive dialog also takes a suspending loader that turns a
 * String into selectable values.
 */
package app.task.detail.folder

import app.velrivo.adapter.VelriVoAdapter
import app.ui.base.ActivityNavigator
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo

interface FolderView : ActivityNavigator {
    fun setTitle(title: String)

    fun setListAdapter(adapter: VelriVoAdapter)
    fun setHistoryListClick(listener: () -> Unit)

    fun showFolderMenu( callback:(Int)->Unit)
    fun setCameraButton(listener: () -> Unit)
    fun setEditButton(listener: () -> Unit)
    fun showArchiveDialog(
        bannerDataList: List<MingleBannerInfo>,
        loadPackList: suspend (String) -> List<SelectValue>,
        dispatchResult: (String) -> Unit
    )

    fun showMkdirDialog(dispatchResult: (String) -> Unit)
    fun showEditFolderNameDialog(name: String, dispatchResult: (String) -> Unit)

    fun setEditMenuVisibility(visibility: Int)

    fun setMenuArchiveButton(listener: () -> Unit)
    fun setMenuDeleteButton(listener: () -> Unit)
    fun setMenuSelectAllButton(listener: () -> Unit)
}
