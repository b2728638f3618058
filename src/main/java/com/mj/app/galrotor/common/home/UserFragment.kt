/*
 * Personal-center screen that acts as the view for UserFragmentPresenter. The presenter is built
 * with this fragment and handed to the base class through getPresenter, and it calls back into
 * showUser, setAdapterListener, dialHotline and showShareDialog. Those callbacks read binding, so
 * they rely on createView having run first. onActivityCreated records the view-start action, hides
 * the header side buttons and makes the avatar open a zoomed image.
 */
package com.mj.app.galrotor.common.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentUserBinding
import app.report.presenter.WeChatHelper
import app.ui.adapter2.DividerItemDecoration
import app.ui.adapter2.UserMenuAdapter
import app.home.fragment.BaseFragment
import app.home.presenter2.BundleHandler
import app.home.view.MarsView as UserView
import app.view.util.ViewInflater
import app.galrotor.user.presenter.UserFragmentPresenter
import app.cache.sync.UserActionStore
import app.common.util.ResUtils
import app.util.AlertUtil
import app.util.AppUtils
import app.image.helper.ImageHelper
import app.report.util.prefs.PrefsHelper.AppPrefs as SharedUtil
import app.lib.client.support.core.Bootstrap
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.UserAction
import com.mj.app.galrotor.model.util.image.ZoomUserImageActivity
import com.mj.app.galrotor.user.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserFragment : BaseFragment(), UserView {
    /**
     * Built when the fragment is constructed, with this fragment as its view; getPresenter always
     * returns this same instance.
     */
    private val userPresenter = UserFragmentPresenter(this)
    override fun getPresenter(): BundleHandler {
        return userPresenter
    }

    /**
     * Does nothing if the fragment is not attached to an activity.
     */
    override fun dialHotline(hotLine: String) {
        activity?.let {
            AppUtils.dialPhone(it, hotLine)
        }
    }

    override fun showShareDialog() {
        // The dialog uses the avatar view's context, so binding must already be inflated.
        val context = binding.userImg.context
        val view = ViewInflater.inflate(context, R.layout.dialog_share)
        val dialog = AlertUtil.createDialog(view)
        // Each button shares and then dismisses the dialog: 1021 passes false as the last share
        // argument and 1022 passes true.
        view.findViewById<ImageView>(R.id.to_wx).setOnClickListener {
            shareApp(1021)
            dialog.dismiss()
        }

        view.findViewById<ImageView>(R.id.to_moment).setOnClickListener {
            shareApp(1022)
            dialog.dismiss()
        }
        dialog.show()

    }
    override fun showUser(userInfo: User) {
        // The update is posted to the main dispatcher, so the presenter may call this from any
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.userName.text = userInfo.name
            binding.userCompany.text = userInfo.companyName
            ImageHelper.loadImage(binding.userImg, userInfo.headImg)
        }
    }
    /**
     * The adapter comes from the presenter; the list gets a vertical layout and a 3-unit divider
     * in the gray background color.
     */
    override fun setAdapterListener(adapter: UserMenuAdapter) {
        binding.userItem.adapter = adapter
        binding.userItem.layoutManager = LinearLayoutManager(binding.userItem.context)
        binding.userItem.addItemDecoration(
            DividerItemDecoration(
                binding.userItem.context,
                LinearLayoutManager.VERTICAL,
                3, ResUtils.getColor(R.color.gray_background)
            ))
    }

    /**
     * Uses the app name as the title and the cached Mars_Config slogan as the description; nothing
     * is shared without an attached activity.
     */
    private fun shareApp(type : Int) {
        activity?.let {
            WeChatHelper.shareToWx(it,"http://h5.app.example",0,ResUtils.getString(R.string.app_name),
                SharedUtil.getJSONObject("Mars_Config").optString("appSloganCn"),type == 1022)
        }
    }
    lateinit var binding: FragmentUserBinding
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Bootstrap.init(activity)
        UserActionStore.getInstance().saveAction(
            UserAction(
                UserAction.Action.StartView,
                0,
                UserFragment::class.java.simpleName,
                "首页--个人中心"
            )
        )
        // The shared header shows only the title; its left and right controls are hidden.
        binding.include.headTitle.text = ResUtils.getString(R.string.user)
        binding.include.headLeft.visibility = View.GONE
        binding.include.headRight.visibility = View.GONE
        binding.userImg.setOnClickListener {
            val bundle = Bundle().apply {
                // The path is read from User.getDefault() at click time, not from the user last
                // passed to showUser.
                putString("VIEW_IMAGE_PATH", User.getDefault().headImg)
            }
            val mIntent = Intent().apply {
                putExtras(bundle)
            }
            // The zoom activity is started for result with request code 30003, and only while a
            // context is available.
            context?.let {
                mIntent.setClass(it, ZoomUserImageActivity::class.java)
                startActivityForResult(mIntent, 30003)
            }
        }
    }

}
