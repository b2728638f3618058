/*
 * Profile screen that shows a User's fields and lets each one be edited, paired with a presenter
 * built from this activity. The overrides of UserProfileView are the screen's side of that pair:
 * taps on profile rows become integer codes passed to a callback, and the update methods open an
 * edit dialog whose entered text comes back through a callback. Most of these methods read the
 * lateinit binding, so they only work after onCreate has set it.
 */
package com.mj.app.galrotor.user.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.model.util.image.ZoomUserImageActivity
import com.mj.app.galrotor.user.bean.User
import app.databinding.AbstractProfileInfoBinding
import app.image.helper.ImageHelper
import app.member.presenter.view.LifecycleView
import app.galrotor.user.presenter.UserInfoPresenter
import app.galrotor.user.presenter.contract.UserInfoContract as IUserInfoPresenter
import app.view.util.ViewInflater
import app.user.view.UserProfileView
import app.util.AlertUtil
import app.util.PageRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoActivity : BaseActivity(), UserProfileView {

    /**
     * The presenter is created during construction, before onCreate, so it must not touch the
     * views until the binding exists.
     */
    private val presenter: IUserInfoPresenter = UserInfoPresenter(this)

    override fun getPresenter(): LifecycleView = presenter

    override fun getViewTitle(): String = getString(R.string.user_info)

    private lateinit var binding: AbstractProfileInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until this runs, any method that reads binding throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_info)
        setHeadView(R.string.user_info)
    }

    override fun photoClip(sourceUri: Uri, destinationUri: Uri) {
        ImageHelper.cropImage(this, sourceUri, destinationUri)
    }

    override fun selectImage() {
        // Single image selection; all other options use their defaults
        ImageHelper.pickImage(this, maxCount = 1)
    }

    /**
     * The codes are fixed per view, not by order: tapping phoneLayout sends 3 although it is
     * checked last, tapping the picture itself sends 8 while its surrounding row sends 1, and any
     * other id would send -1.
     */
    override fun setClickListener(callBack: (Int) -> Unit) {
        val clickListener = View.OnClickListener {
            callBack(
                when (it.id) {
                    binding.headImgLayout.id -> 1
                    binding.nameLayout.id -> 2
                    binding.emailLayout.id -> 4
                    binding.companyLayout.id -> 5
                    binding.jobNameLayout.id -> 6
                    binding.jobTitleLayout.id -> 7
                    binding.phoneLayout.id -> 3
                    binding.headImg.id -> 8
                    else -> -1
                }
            )
        }
        // The one shared listener goes on all eight views; a view left out here never reports its
        // code.
        binding.headImgLayout.setOnClickListener(clickListener)
        binding.nameLayout.setOnClickListener(clickListener)
        binding.emailLayout.setOnClickListener(clickListener)
        binding.companyLayout.setOnClickListener(clickListener)
        binding.jobNameLayout.setOnClickListener(clickListener)
        binding.jobTitleLayout.setOnClickListener(clickListener)
        binding.phoneLayout.setOnClickListener(clickListener)
        binding.headImg.setOnClickListener(clickListener)
    }

    override suspend fun setUserInfo(user: User) {
        // Views must be changed on the main thread, so the body is switched to Dispatchers.Main
        // whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            ImageHelper.loadImage(binding.headImg, user.headImg)
            binding.userName.text = user.name
            binding.phone.text = user.mobile
            binding.email.text = user.email
            binding.company.text = user.companyName
            binding.jobName.text = user.jobName
            binding.jobTitle.text = user.jobTitle
            ViewInflater.exposure(binding.more1)
            ViewInflater.exposure(binding.more2)
            ViewInflater.exposure(binding.more3)
            ViewInflater.exposure(binding.more4)
            ViewInflater.exposure(binding.more5)
            ViewInflater.exposure(binding.more6)
            ViewInflater.exposure(binding.more7)
        }
    }

    override fun showImage(headImg: String) {
        val bundle = Bundle().apply {
            putString("VIEW_IMAGE_PATH", headImg)
        }
        // Request code 30003 tags the result coming back from the zoom screen.
        PageRouter.startActivityForResult(
            this,
            bundle,
            ZoomUserImageActivity::class.java,
            30003
        )
    }

    /**
     * Each text update opens the same dialog, prefilled with the value currently shown on screen,
     * so the user edits rather than retypes.
     */
    override fun updateCompanyName(callBack: (String) -> Unit) {
        showUpdate(R.string.update_user_company_name, binding.company.text, callBack)
    }

    override fun updateJobName(callBack: (String) -> Unit) {
        showUpdate(R.string.update_user_job_name, binding.jobName.text, callBack)
    }

    override fun updateJobTitle(callBack: (String) -> Unit) {
        showUpdate(R.string.update_user_job_title, binding.jobTitle.text, callBack)
    }

    override fun updateUserEmail(callBack: (String) -> Unit) {
        showUpdate(R.string.update_user_email, binding.email.text, callBack)
    }

    override fun updateUserName(callBack: (String) -> Unit) {
        showUpdate(R.string.update_user_name, binding.userName.text, callBack)
    }

    /**
     * Unlike the other updates, the phone goes to a separate screen and the callback is never
     * invoked here.
     */
    override fun updateUserPhone(callBack: (String) -> Unit) {
        startActivity(Intent(this, CheckOldPhoneActivity::class.java))
    }

    /**
     * The callback fires only when the OK button is tapped; closing the dialog any other way sends
     * nothing back.
     */
    private fun showUpdate(title: Int, editDefault: CharSequence, callBack: (String) -> Unit) {
        val view = ViewInflater.inflate(this, R.layout.dialog_edit_view)
        view.findViewById<TextView>(R.id.title).setText(title)
        val edit = view.findViewById<EditText>(R.id.edit)
        edit.setText(editDefault)
        val dialog = AlertUtil.createDialog(view)
        // The listener holds the dialog so it can close it right after handing the text to the
        // callback.
        view.findViewById<View>(R.id.button_ok).setOnClickListener(EditConfirmClickListener(callBack, edit, dialog))
        dialog.show()
    }
}
