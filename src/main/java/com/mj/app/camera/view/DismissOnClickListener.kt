/*
 * A shared dialog button listener that only dismisses the dialog it was clicked in.
 */
package com.mj.app.camera.view

import android.content.DialogInterface

object DismissOnClickListener : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    di.dismiss()
  }
}
