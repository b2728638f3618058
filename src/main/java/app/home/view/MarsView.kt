package app.home.view

import app.ui.adapter2.UserMenuAdapter
import com.mj.app.galrotor.user.bean.User

interface MarsView : BaseView {

    /**
     * Opens the dialog for sharing the app.
     */
    fun showShareDialog()

    fun dialHotline(hotLine: String)

    fun showUser(user: User)

    fun setAdapterListener(adapter: UserMenuAdapter)
}
