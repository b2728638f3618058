/*
 * A shared long-press listener for image viewer items that returns true, consuming the event and
 * doing nothing else.
 */
package com.mj.app.camera.view

import android.widget.ImageView
import lib.widget.image.viewer.core.listener.ItemLongClickListener as OnItemLongClickListener

object ConsumeItemClickListener : OnItemLongClickListener {
  override fun onItemLongClick(position: Int, iv: ImageView?): Boolean {
    return true
  }
}
