/*
 * A full-screen viewer for a single image passed as the "url" extra, using ImageViewer with Glide
 * loading, double-tap zoom and enter and exit animations. Tapping the image or its item, or the
 * viewer reporting status 5, closes the screen, and the back key goes to the viewer first. The
 * delete button returns RESULT_OK with the shown image's path so the caller can remove it.
 */
package com.mj.app.camera.view

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mj.app.ui.imageview.ImageDrawee
import com.mj.app.ui.imageview.ImageViewer
import lib.camera.core.main.R
import lib.widget.image.viewer.core.ImageItem
import lib.widget.image.viewer.core.ImageLoader
import lib.widget.image.viewer.core.listener.OnItemChangedListener
import lib.widget.image.viewer.core.listener.ItemClickListener as OnItemClickListener

class ZoomImageActivity : AppCompatActivity() {
  
  
  private lateinit var mImageViewer: ImageViewer
  private val data = mutableListOf<ImageItem>()
  private val remark = mutableListOf<String>()
  private var imageIndex = 0
  
  /**
   * Ignores index and just finishes; the status listener calls it.
   */
  private fun finish(
    index: Int
  ) {
    finish()
  }
  
  override fun onCreate(
    savedInstanceState: Bundle?
  ) {
    super.onCreate(savedInstanceState)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    setContentView(R.layout.activity_zoom_image)
    mImageViewer = findViewById(R.id.img)
    initData()
  }
  
  private fun initData() {
    initView()
  }
  
  /**
   * Both lists are cleared first, so data holds only the one item added below. A missing extras
   * bundle or url finishes the activity.
   */
  private fun initView() {
    data.clear()
    remark.clear()
    
    
    val b = intent.extras ?: run {
      finish()
      return
    }
    
    
    val url = b.getString("url") ?: run {
      finish()
      return
    }
    // The same url is passed as both arguments of ImageItem.
    data.add(
      ImageItem(
        url,
        url
      )
    )
    mImageViewer.setImageData(data)
    mImageViewer
      .setEnterAnimEnabled(
        true
      )
      .setImageData(data)
      .setImageLoader(
        GlideImageLoader()
      )
      .setDoubleClickEnabled(
        true
      )
      .setExitAnimEnabled(
        true
      )
      .setDuration(
        300
      )
      .setLogEnabled(
        true
      )
      .setOnItemChangedListener(
        object :
          OnItemChangedListener {
          override fun onItemChanged(
            v: Int,
            view: ImageDrawee?
          ) {
            // Records the index the viewer reports. show() below opens at imageIndex, which is 0
            // on first create.
            imageIndex =
              v
          }
        }
      )
      .show(
        imageIndex
      )
    
    mImageViewer.setOnStatusChangedListener {
      println(
        "当前状态$it"
      )
      if (
        it ==
        5
      ) {
        finish(
          -1
        )
      }
    }
    
    mImageViewer.setOnClickListener {
      println(
        "我结束了吗"
      )
      
      mImageViewer
        .close()
      
      
      finish()
      
    }
    
    
    mImageViewer.setOnItemClickListener(object : OnItemClickListener {
      override fun onItemClick(position: Int, iv: ImageView?): Boolean {
        println("setOnItemClickListener")
        
        mImageViewer.close()
        finish()
        return true
      }
    })
    
    mImageViewer.setOnItemLongClickListener(ConsumeItemClickListener)
    
    findViewById<TextView>(R.id.delete)
      .setOnClickListener {
        val intent = Intent().also {
          // 返回当前图片地址
          val path: String =
            data.get(
              mImageViewer.getCurrentPosition()
            ).url.toString()
          it.putExtra(
            "request_code_del_photo",
            path
          )
        }
        setResult(
          RESULT_OK,
          intent
        )
        finish()
      }
  }
  
  //重写onKeyDown，使返回键时调用ImageViewer自己的返回方法
  override fun onKeyDown(
    keyCode: Int,
    event: KeyEvent?
  ): Boolean {
    // Returns true as soon as the viewer consumes the key, so the activity's own key handling runs
    // only when the viewer does not consume it.
    val
      onKeyDown =
      mImageViewer.onKeyDown(
        keyCode,
        event
      )
    return if (
      onKeyDown
    ) {
      onKeyDown
    } else super.onKeyDown(
      keyCode,
      event
    )
  }
  
  /**
   * Connects the viewer's loader to Glide. A null ImageView reports failure. Otherwise the load is
   * queued and onSuccess is reported as soon as the request is handed to Glide, not when the image
   * appears.
   */
  class GlideImageLoader : ImageLoader() {
    override fun display(
      any: Any?,
      imageView: ImageView?,
      callback: ImageLoader.LoadCallback?
    ) {
      if (
        imageView ==
        null
      ) {
        callback?.onFailed(
          "imageView为空"
        )
        return
      }
      //此处使用Glide加载图片
      Glide.with(
        imageView.context
      )
        .load(
          any
        )
        .transition(
          DrawableTransitionOptions.withCrossFade()
        )
        .into(
          imageView
        )
      callback?.onSuccess(
        any
      )
      
    }
  }
}
