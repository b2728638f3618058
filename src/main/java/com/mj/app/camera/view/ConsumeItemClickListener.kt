package com.mj.app.camera.view

import android.widget.ImageView
import lib.camera.core.viewer.image.listener.OnItemLongClickListener

/**
 * Reports every long press as handled while doing nothing with it.
 */
object ConsumeItemClickListener : OnItemLongClickListener {
  override fun onItemLongClick(position: Int, iv: ImageView?): Boolean {
    return true
  }
}
