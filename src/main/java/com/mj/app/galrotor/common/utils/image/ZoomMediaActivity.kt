/*
 * Shows a full-screen, swipeable viewer of images and videos, and can return the chosen item's
 * path to the caller. The media list arrives as a sticky MediaEvent on LiveEventBus. Its observer
 * turns each supported entry into a MediaInfo plus a caption at the same index, picks the starting
 * index from the event's position, and only then calls initView to configure the viewer. Page
 * changes keep imageIndex, the caption and the video button in step, and a long press offers to
 * save or share the page's image. The delete button and viewer state 5 go through finish(index),
 * while plain taps call finish() without setting a result.
 */
package com.mj.app.galrotor.common.utils.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.menu.MenuDialog
import app.databinding.MediaItemBinding
import app.report.presenter.WeChatHelper
import app.view.util.ViewInflater
import app.common.util.ReportLog
import app.common.util.ResUtils
import app.util.AlertUtil as DialogUtils
import app.util.FileUtils
import app.image.helper.ImageHelper
import com.mj.app.camera.view2.ActivityUtils
import core.base.lib.widget.viewer.BaseImageLoader
import core.base.lib.widget.viewer.MediaInfo
import lib.widget.image.viewer.core.listener.ItemClickListener as OnItemClickListener
import lib.widget.image.viewer.core.listener.ItemLongClickListener as OnItemLongClickListener
import lib.widget.image.viewer.core.listener.PageSelectListener as OnPageChangeListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.VelriVo
import com.mj.app.galrotor.common.bean.image.ImageBannerInfo
import com.mj.app.galrotor.common.bean.image.MediaEvent
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.ui.imageview.ImageDrawee
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZoomMediaActivity : BaseActivity() {

    private lateinit var binding: MediaItemBinding
    /**
     * Index of the page on screen: set from the event's position before the viewer opens, updated
     * on each page change, and returned by the delete button.
     */
    private var imageIndex = 0
    /**
     * Items handed to the viewer; remark holds one caption per entry at the same index, so both
     * lists are filled and cleared together.
     */
    private val data: ArrayList<MediaInfo> = ArrayList()

    private val remark: ArrayList<String> = ArrayList()

    /**
     * Puts the result in the view_photo extra. A negative index cancels with an empty string;
     * otherwise it returns the item's path, or the string form of its data when the path is empty.
     * The index must lie within data.
     */
    private fun finish(index: Int) {
        val intent = Intent()
        if (index < 0) {
            intent.putExtra("view_photo", "")
            setResult(Activity.RESULT_CANCELED, intent)
        } else {
            intent.putExtra(
                "view_photo",
                if (data[index].path.isNotEmpty()) {
                    data[index].path
                } else data[index].data.toString()
            )
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    private fun initView() {
        if (remark.isNotEmpty()) {
            // Captions are shown only when at least one entry added one.
            launch2 {
                binding.description.text = remark[imageIndex]
            }
        }
        ViewInflater.instance.applyIconFont(binding.videoButton)
        // Sets up the viewer with the list, this class's Glide loader, dragging, zooming, an
        // animation duration of 300 and looping, then opens it at imageIndex.
        binding.image.setIndicatorEnabled(true).setData(data).setImageLoader(ImageLoader()).setDragEnabled(true)
            .setZoomEnabled(true).setAnimDuration(300).setLoopEnabled(true)
            .setOnPageChangeListener(object : OnPageChangeListener {
                // On each page it refreshes the video button, records the index for
                // finish(imageIndex) and shows that page's caption.
                override fun onPageSelected(position: Int, imageView: ImageDrawee?) {
                    val item = data[position]
                    setVideoType(item)
                    imageIndex = position
                    if (remark.isNotEmpty()) {
                        binding.description.text = remark[imageIndex]
                    }
                }
            }).show(imageIndex)

        // The button for the starting item is set here directly rather than left to the page
        // listener.
        setVideoType(data[imageIndex])



        // A state value of 5 from the viewer ends the activity with a cancelled result.
        binding.image.setOnStateChangeListener { i -> println("当前状态$i").apply {
            if (i==5){
                finish(-1)
            }
        } }
        // A tap closes the viewer and finishes without setting a result, so the caller gets
        // RESULT_CANCELED with no data.
        binding.image.setOnClickListener {
            println("我结束了吗")
            binding.image.close()
            finish()
        }

        binding.image.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, imageView: ImageView): Boolean {
                println("setOnItemClickListener")
                binding.image.close()
                finish()
                return true
            }
        })



        // A long press opens a three-entry menu; returning true consumes the gesture.
        binding.image.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(position: Int, imageView: ImageView): Boolean {
                launch2(Dispatchers.Main) {
                    MenuDialog(
                        this@ZoomMediaActivity,
                        listOf("保存到相册", "分享给朋友", "分享到微信"), object : MenuDialog.ItemSelectedListener {
                            override fun onItemSelected(index: Int) {
                                launch2 {
                                    // Glide's submit().get() blocks until the bitmap is ready, so
                                    // it runs on the IO dispatcher. The image is fetched again at
                                    // 500 by 500 rather than taken from the ImageView.
                                    val bitmap = withContext(Dispatchers.IO) {
                                        Glide.with(imageView.context)
                                            .asBitmap()
                                            .load(data[position].data)
                                            .submit(500, 500)
                                            .get();
                                    }
                                    // The bitmap is written to a file and turned into a Uri before
                                    // the choice is applied, so each option works on the same
                                    // file.
                                    val file = ImageHelper.saveBitmap(bitmap)
                                    val uri = FileUtils.getUriForFile(file)
                                    // Menu index 0 saves to the gallery and shows a success
                                    // message, 1 shares through FileUtils, and 2 shares to WeChat.
                                    when (index) {
                                        0 -> {
                                            ImageHelper.saveImageToGallery(uri)
                                            DialogUtils.showMessage(ResUtils.getString(R.string.tip_save_success))
                                        }
                                        1 -> {
                                            FileUtils.shareUri(this@ZoomMediaActivity, uri)
                                        }
                                        2 -> {
                                            WeChatHelper.shareToWx(
                                                this@ZoomMediaActivity,
                                                uri.toString(), 1, "图片分享", ""
                                            )
                                        }
                                    }
                                }
                            }
                        }).show()

                }
                return true
            }
        })

        binding.selectDelete.setOnClickListener {
            finish(imageIndex)
        }
    }

    /**
     * Shows the video button only for video items and binds its click to play this item's data.
     * Clearing the listener for images stops a stale click from playing an earlier page.
     */
    private fun setVideoType(b: MediaInfo) {
        if (b.isVideo) {
            binding.videoButton.visibility = View.VISIBLE
            binding.videoButton.setOnClickListener {
                ActivityUtils.playVideo(this@ZoomMediaActivity, b.data.toString())
            }
        } else {
            binding.videoButton.visibility = View.GONE
            binding.videoButton.setOnClickListener(null)
        }
    }

    override fun getViewTitle(): String {
        return "照片全屏展示"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_zoom_media_data)

        // The sticky observer also gets an event posted before this activity subscribed; this is
        // how the caller hands over the media list.
        LiveEventBus.get(MediaEvent::class.qualifiedName ?: "def", MediaEvent::class.java)
            .observeSticky(this, Observer<MediaEvent> {
                // The lists are cleared first, so a repeated delivery does not append duplicates.
                // imageIndex is not reset, so an event with no matching position keeps the old
                // index.
                data.clear()
                remark.clear()
                if (it.action != MediaEvent.Action.ZoomMedia) {
                    ReportLog.log("数据类型不对")
                    return@Observer
                }

                // An empty list shows a message and closes the activity instead of opening the
                // viewer.
                if (it.data.isEmpty()) {
                    DialogUtils.showMessage("需要展示的数据为空")
                    finish()
                    return@Observer
                }

                // A true extra hides the preview and delete controls; null or false leaves them as
                // laid out.
                if (it.extra == true) {
                    binding.previewImage.visibility = View.GONE
                    binding.selectDelete.visibility = View.GONE
                }

                // Each supported entry is added along with its caption. imageIndex takes data.size
                // just before the matching entry is added, so if the third accepted entry matches
                // position, imageIndex becomes 2. If several match, the last one wins, and entries
                // of other types are skipped.
                it.data.forEach { temp ->
                    if (temp is ImageBannerInfo) {
                        if (temp.path == it.position) {
                            imageIndex = data.size
                        }
                        data.add(MediaInfo(temp.data, temp.path))
                        remark.add(temp.remark)
                    } else if (temp is MingleBannerInfo) {
                        if (temp.path == it.position) {
                            imageIndex = data.size
                        }
                        data.add(MediaInfo(temp.data, temp.path, MediaType.isVideo(temp.type)))
                        remark.add(temp.remark)
                    } else if (temp is VelriVo) {
                        // Directories add nothing, so they take no index.
                        if (!temp.isDir) {
                            if (temp.originPath == it.position) {
                                imageIndex = data.size
                            }
                            data.add(MediaInfo(temp.data, temp.originPath, MediaType.isVideo(temp.mediaType)))
                            remark.add(temp.remark)
                        }
                    } else if (temp is String) {
                        if (temp == it.position) {
                            imageIndex = data.size;
                        }
                        // A plain string serves as both data and path, is always treated as an
                        // image and gets an empty caption.
                        data.add(MediaInfo(temp, temp, false))
                        remark.add("")
                    }
                }

                // The viewer gets the filled list before initView sets up the listeners and opens
                // it.
                binding.image.setData(data)
                ViewInflater.instance.applyIconFont(binding.videoButton)
                initView()
            })
    }

    /**
     * The viewer handles keys first; only keys it does not consume reach the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val onKeyDown = binding.image.onKeyDown(keyCode, event)
        if (onKeyDown) {
            return onKeyDown
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Glide loader for the viewer: a null ImageView is reported as a failure. Otherwise the object
     * loads with a crossfade, the placeholder drawable on error, and ImageLoadListener for
     * failures.
     */
    class ImageLoader : BaseImageLoader() {
        override fun loadImage(obj: Any?, imageView: ImageView?, callback: BaseImageLoader.Callback?) {
            if (imageView == null) {
                callback?.onFailed("imageView为空")
                return
            }
            Glide.with(imageView.context).load(obj).error(R.drawable.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(ImageLoadListener())
                .into(imageView)
            // Success is reported as soon as the request is issued, not when Glide finishes, so a
            // later load failure shows only through ImageLoadListener.
            callback?.onSuccess(obj)
        }
    }

}
