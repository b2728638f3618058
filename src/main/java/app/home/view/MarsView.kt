package app.home.view

import app.ui.adapter2.UserMenuAdapter
import com.mj.app.galrotor.user.bean.User

interface MarsView : BaseView {

    /**
     * Called when there is no user data to show.
     */
    fun showEmpty()

    fun setSlogan(str: String)

    fun showUser(user: User)

    fun setAdapterListener(adapter: UserMenuAdapter)
}
