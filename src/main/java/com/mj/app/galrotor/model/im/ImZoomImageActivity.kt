/*
 * Shows a full-screen, swipeable image viewer built from intent extras. It prefers a parcelable
 * "viewData" list of PhotoSimpleBannerInfo and falls back to a "view_photo" list of strings. In
 * both cases the viewer opens at the entry that matches the "view_index" string. onCreate sets the
 * layout and then calls initData, which fills the parallel data and remark lists before initView
 * configures the ImageViewer. imageIndex ties together the viewer position, the caption under it
 * and the value that finish(index) returns.
 */
package com.mj.app.galrotor.model.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity
import com.mj.app.galrotor.mms.bean.PhotoSimpleBannerInfo

import shared.mobile.app.core.common.util.ui.activity.CoroutineDialogUtils.Companion.launchCoroutine
import app.image.helper.ImageHelper as ImageLoader

import g.a.a.f_2

import indi.liyi.viewer.ImageViewer

class ImZoomImageActivity : BaseActivity() {

    /**
     * Starting position, later kept in step by the selection listener. It indexes both data and
     * remark.
     */
    var imageIndex: Int = 0
    val data = mutableListOf<f_2>()
    /**
     * Filled only on the parcelable path, kept parallel to data. It stays empty for the string
     * list, which turns off every caption update.
     */
    val remark = mutableListOf<String>()

    override fun getViewTitle(): String = "IM聊天--查看图片"


    /**
     * A negative index gives RESULT_CANCELED with an empty "view_photo" extra. Otherwise it gives
     * RESULT_OK with d() of that entry, falling back to b().toString() when d() is empty.
     */
    private fun finish(index: Int) {
        val data = Intent()
        if (index < 0) {
            data.putExtra("view_photo", "")
            setResult(Activity.RESULT_CANCELED, data)
        } else {
            data.putExtra("view_photo", if (this.data[index].d().isNotEmpty()) this.data[index].d() else this.data[index].b().toString())
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }


    /**
     * 初始化数据
     */
    private fun initData() {
        // Both lists are cleared together so their positions stay aligned.
        data.clear()
        remark.clear()
        val index = getString("view_index")

        val mPhotos = intent.getParcelableArrayListExtra<PhotoSimpleBannerInfo>("viewData")
        // When the parcelable list is present and non-empty, the string-list extra is never read.
        if (mPhotos.isNullOrEmpty().not()) {
            mPhotos!!.forEachIndexed { i, it ->
                if (it.path == index) {
                    imageIndex = i
                }
                data.add(f_2(it.data, it.path))
                remark.add(it.remark)
            }
            initView()
            return
        }


        // The fallback extra is cast to a list of strings. Only its non-empty entries are added,
        // each paired with "".
        val mData = intent.extras?.getSerializable("view_photo") as List<String>

        imageIndex = mData.indexOf(index)
        mData.forEach {
            if (it.isNotEmpty()) {
                data.add(f_2(it, ""))
            }
        }
        initView()
    }


    private fun initView() {
        findViewById<ImageViewer>(R.id.img).E(data)

        // Shows the caption for the starting position at once.
        if (remark.isNotEmpty()) {
            launchCoroutine {
                findViewById<TextView>(R.id.des).text = remark[imageIndex]
            }
        }
        findViewById<ImageViewer>(R.id.img)
                .v(true)
                .E(data)//数据绑定
                .p(PhotoImageLoader())//自定义图片加载
                .w(true)
                .x(true)
                .m(300)
                .C(true)
                .A(object : g.a.a.h.c {
                    // Updates imageIndex to the newly selected position and refreshes the caption
                    // to match.
                    override fun a(position: Int, data: g.a.a.a_2) {
                        imageIndex = position
                        if (remark.isNotEmpty()) {
                            this@ImZoomImageActivity.launchCoroutine {
                                findViewById<TextView>(R.id.des).text = remark[imageIndex]
                            }
                        }
                    }
                })//选中监听
                .F(imageIndex)//选中位置

        findViewById<ImageViewer>(R.id.img)
                .z(object : g.a.a.h.a_2 {
                    override fun a(state: Int) {
                        println("当前状态$state")
                        // 状态为5时关闭页面，返回空结果
                        if (state == 5) {
                            finish(-1)
                        }
                    }
                })
        // A tap on the viewer or on an item calls j() and then the plain finish(). No setResult is
        // made on this path.
        findViewById<ImageViewer>(R.id.img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                println("我结束了吗")
                findViewById<ImageViewer>(R.id.img).j()
                finish()
            }
        })

        findViewById<ImageViewer>(R.id.img)
                .B(object : g.a.a.h.d {
                    // Returning true reports the item click as handled.
                    override fun a(position: Int, imageView: ImageView): Boolean {
                        println("setOnItemClickListener")
                        findViewById<ImageViewer>(R.id.img).j()
                        finish()
                        return true
                    }
                })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_zoomimage_layout)
        initData()
    }


    /**
     * The viewer gets each key first. The activity's default handling runs only when the viewer
     * does not consume the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val temp = findViewById<ImageViewer>(R.id.img).onKeyDown(keyCode, event)
        if (temp) {
            return temp
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * With a null view or model, it passes an error message to callBack.a and loads nothing.
     * Otherwise it calls ImageLoader.loadImage with the "im" tag and then callBack.b with the
     * model.
     */
    class PhotoImageLoader : g.a.a.b() {
        override fun a(model: Any?, view: ImageView?, callBack: g.a.a.b.a_2?) {
            println("照片信息$model")
            if (view == null || model == null) {
                callBack?.a("imageView为空")
                return
            }
            ImageLoader.loadImage(view, model, true, "im")
            callBack?.b(model)
        }
    }
}
