/*
 * Shows stored photos and videos from MediaRepository in a three-column grid. Tapping an item
 * opens it in ZoomImageActivity or VideoActivity, and a long press offers to delete it. The list
 * is reloaded on the main-thread scope in onCreate, on every start, after a confirmed delete, and
 * when the zoom screen returns a path to delete. The scope is cancelled in onDestroy, so pending
 * reloads stop with the activity.
 */
package com.mj.app.camera.view

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.camera.bean.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util.TaskScheduler as TaskCenter
import app.lib.client.support.core.Bootstrap
import lib.camera.core.main.R
import com.mj.app.camera.view2.MediaRepository
import com.mj.app.camera.view2.ShowImageAdapter as PhotoAdapter
import app.toast.showToast

/**
 * 查看图片和视频
 */
class ViewImageActivity : AppCompatActivity() {
  
  /**
   * Uses the Main dispatcher, so adapter updates made from launched coroutines run on the UI
   * thread.
   */
  private val scope = CoroutineScope(Dispatchers.Main)
  private var asyncCode = -1
  private val adapter = PhotoAdapter()
  
  /**
   * Re-reads the whole list from MediaRepository and hands it to the adapter. Each call launches a
   * new coroutine on scope.
   */
  private fun notifyDataChange() {
    scope.launch {
      adapter.setData(MediaRepository.getMediaList())
    }
  }
  
  /**
   * Picks the target screen from media.type, and both kinds receive the path as the "url" extra.
   * An unknown type shows a toast and returns before anything is started. Request code 500 is the
   * one onActivityResult checks for.
   */
  private fun openMedia(media: MediaData) {
    val intent = Intent()
    when (media.type) {
      MediaData.MediaType2.Video.value -> {
        Bundle().let {
          it.putString("url", media.path)
          intent.putExtras(it)
          intent.setClass(this@ViewImageActivity, VideoActivity::class.java)
        }
      }
      MediaData.MediaType2.Picture.value -> {
        Bundle().let {
          it.putString("url", media.path)
          intent.putExtras(it)
          intent.setClass(this@ViewImageActivity, ZoomImageActivity::class.java)
        }
      }
      else -> {
        showToast(this@ViewImageActivity, "未知文件类型")
        return
      }
    }
    startActivityForResult(intent, 500)
  }
  
  private fun showDeleteDialog(media: MediaData) {
    AlertDialog.Builder(this)
      .setTitle("是否删除")
      .setNegativeButton("取消", DismissOnClickListener)
      .setPositiveButton("删除") { di, _ ->
        MediaRepository.removeMedia(media)
        notifyDataChange()
        di.dismiss()
      }
      .create().show()
  }
  
  /**
   * Only a result from request 500 with RESULT_OK counts. ZoomImageActivity sends one when its
   * delete button is pressed, with the shown image's path under "request_code_del_photo". A
   * missing or empty path changes nothing.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == RESULT_OK && requestCode == 500) {
      val path = data?.getStringExtra("request_code_del_photo")
      if (!path.isNullOrEmpty()) {
        MediaRepository.removeMediaByPath(path)
        notifyDataChange()
      }
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Bootstrap.applyTheme(this)
    Bootstrap.applyLocale(this)
    setContentView(R.layout.activity_view_image)
    
    findViewById<TextView>(R.id.head_title).text = "总览"
    
    findViewById<ImageView>(R.id.head_back)
      .setOnClickListener {
        finish()
      }
    
    findViewById<RecyclerView>(R.id.list)
      .adapter = adapter
    
    findViewById<RecyclerView>(R.id.list).setHasFixedSize(false)
    
    findViewById<RecyclerView>(R.id.list)
      .layoutManager = GridLayoutManager(this, 3)
    
    findViewById<RecyclerView>(R.id.list)
      .addItemDecoration(ItemOffsetDecoration())
    
    findViewById<RecyclerView>(R.id.list)
      .itemAnimator = DefaultItemAnimator().apply {
      addDuration = 1000
      removeDuration = 1000
    }
    
    scope.launch {
      adapter.setData(MediaRepository.getMediaList())
    }
    
    adapter.setOnClickListener {
      openMedia(it)
    }
    
    adapter.setOnLongClickListener {
      showDeleteDialog(it)
    }
  }
  
  override fun onStart() {
    super.onStart()
    notifyDataChange()
  }
  
  override fun onStop() {
    super.onStop()
    TaskCenter.cancel(asyncCode)
  }
  
  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }
  
}
