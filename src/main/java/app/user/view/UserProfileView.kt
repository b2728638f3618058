/*
 * Sets out what a profile screen must provide: photo picking, cropping and display, edit prompts
 * that return the new text through callbacks, an Int click listener, and a suspending call that
 * fills in User data.
 */
package app.user.view

import android.net.Uri
import com.mj.app.galrotor.user.bean.User

interface UserProfileView : BaseView {
    fun showImage(path: String)
    fun photoClip(input: Uri, output: Uri)
    fun updateUserName(callback: (String) -> Unit)
    fun updateJobTitle(callback: (String) -> Unit)
    fun updateJobName(callback: (String) -> Unit)
    fun updateCompanyName(callback: (String) -> Unit)
    fun updateUserPhone(callback: (String) -> Unit)
    fun updateUserEmail(callback: (String) -> Unit)
    fun selectImage()
    fun setClickListener(listener: (Int) -> Unit)
    suspend fun setUserInfo(user: User)
}
