/*
 * Runs the post-composing screen: it inflates the layout, reads the "type" extra to choose the
 * starting mode, and serves as the SendDynamicView handed to CreateDynamicPresenter. The
 * show*Layout methods switch which of the image list, video panel and link panel is visible. The
 * setters fill text and images, and the set*Listener methods route clicks to lambdas supplied by
 * the caller. binding is lateinit and is only assigned in onCreate, so any callback that touches
 * it must run after setContentView.
 */
package com.mj.app.galrotor.bbs.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils
import app.view.util.ViewInflater as TextViewHelper
import app.ui.adapter.ImageAdapter
import app.bbs.presenter.CreateDynamicPresenter
import app.bbs.presenter.ViewContract
import app.bbs.dynamicview.SendDynamicView
import app.databinding.ComposeBaseBinding
import app.common.util.ResUtils
import app.util.AlertUtil
import app.image.helper.ImageHelper
import app.lib.client.support.core.Bootstrap
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateDynamicActivity : BaseActivity(), SendDynamicView {
    private lateinit var binding: ComposeBaseBinding
    /**
     * The presenter is built while the activity is constructed, before onCreate, so it must not
     * call binding-backed methods at that point. Doing so throws
     * UninitializedPropertyAccessException.
     */
    private val presenter: ViewContract = CreateDynamicPresenter(this)
    override fun getPresenter(): ViewContract = presenter

    /**
     * Reads the field's current text on every call, so it reflects whatever the user has typed so
     * far.
     */
    override fun getContentText() = binding.content.text.toString()

    /**
     * 显示图片布局
     */
    override suspend fun showImageLayout() {
        // Each show*Layout method makes exactly one panel VISIBLE and sets the other two to GONE,
        // so at most one panel shows at a time.
        setImageVisibility(true)
        setVideoVisibility(false)
        setLinkVisibility(false)
    }

    override fun getViewTitle(): String = "创建动态页面"

    /**
     * 显示链接布局
     */
    suspend fun showLinkLayout() {
        // This method is not an override; in this file it is only reached from onCreate when type
        // is 3.
        setImageVisibility(false)
        setVideoVisibility(false)
        setLinkVisibility(true)
    }

    /**
     * 显示视频布局
     */
    override suspend fun showVideoLayout() {
        setImageVisibility(false)
        setVideoVisibility(true)
        setLinkVisibility(false)

    }

    /**
     * 设置图片列表
     */
    override fun reSetImageList(adapter: ImageAdapter) {
        // Adds 30px right and bottom gaps between cells; a new decoration is added on every call.
        binding.imageList.addItemDecoration(ItemSpacingDecoration())
        binding.imageList.setHasFixedSize(true)
        //设置gridview一行显示3个
        binding.imageList.layoutManager = GridLayoutManager(this, 3)
        binding.imageList.itemAnimator = DefaultItemAnimator()
        binding.imageList.adapter = adapter
    }

    /**
     * 设置视频图片
     */
    override suspend fun setVideoData(c: String) {
        // Hops to Main because the view is updated here and the caller may be on another
        // dispatcher.
        withContext(Dispatchers.Main) {
            ImageHelper.loadImageWithPlaceholder(c, binding.videos)
        }
    }

    /**
     * 设置显示位置
     */
    override fun setLocationText(address: String) {
        // The method is not suspend, so runOnUiThread does the thread switch. It runs at once on
        // the main thread and posts otherwise.
        runOnUiThread {
            binding.location.text = address
        }
    }

    /**
     * 显示地点列表
     */
    override suspend fun showLocationPoiList(potList: List<SelectValue>, call: (SelectValue) -> Unit) {
        // The selected SelectValue is handed back through call; this method does not process it.
        AlertUtil.showPoiDialog(this, ResUtils.getString(R.string.select_address), potList, call)
    }

    /**
     * 设置获取位置点击监听
     */
    override fun setOnGetLocationClickListener(call: () -> Unit) {
        binding.locationLayout.setOnClickListener(LocationClickListener(call))
    }

    /**
     * 设置发送文本内容监听
     */
    override fun setOnSentClickListener(call: () -> Unit) {
        binding.sentButton.setOnClickListener(SentClickListener(call))
    }

    /**
     * 设置视频按钮点击
     */
    override fun setVideoLayoutClick(call: () -> Unit) {
        binding.videoButton.setOnClickListener(VideoLayoutClickListener(call))
    }

    /**
     * 设置链接图片
     */
    override suspend fun setLinkImage(c: String) {
        withContext(Dispatchers.Main) {
            ImageHelper.loadImageWithPlaceholder(c, binding.linkImage)
        }
    }

    /**
     * 设置链接文本
     */
    override suspend fun setLinkText(c: String) {
        withContext(Dispatchers.Main) {
            binding.linkMsg.text = c
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.initActivity(this)
        Bootstrap.setupActivity(this)
        // Must come before anything below, since every later step and callback reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_dynamic)
        // When there are no extras, the activity finishes at once, and the back button and
        // exposure tracking are never set up.
        intent.extras?.apply {
            // A missing type yields -1 and falls to else, leaving the default layout: 1 picks
            // images, 2 opens the album with nothing preselected, 3 shows the link panel.
            when (this.getInt("type", -1)) {
                1 -> {
                    ImageHelper.pickImages(this@CreateDynamicActivity, true)
                }
                2 -> {
                    ImageHelper.openAlbum(this@CreateDynamicActivity, emptyList())
                }

                3 -> {
                    // showLinkLayout is a suspend function, so it is launched through
                    // CoroutineDialogUtils.mainThread rather than called directly.
                    CoroutineDialogUtils.mainThread(this@CreateDynamicActivity) {
                        showLinkLayout()
                    }
                }

                else -> {}
            }

            TextViewHelper.trackExposure(binding.headGoBack)
            binding.headGoBack.setOnClickListener {
                finish()
            }
            TextViewHelper.trackExposure(binding.videoButton)
            TextViewHelper.trackExposure(binding.locationIcon)
        } ?: finish()
    }

    /**
     * Hidden panels use GONE rather than INVISIBLE, so they take up no layout space.
     */
    private fun setImageVisibility(isShow: Boolean) {
        binding.imageList.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setLinkVisibility(isShow: Boolean) {
        binding.linkLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setVideoVisibility(isShow: Boolean) {
        binding.videoLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
