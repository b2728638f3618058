/*
 * Derives a landscape 4:3 size from the screen width; a 1080-pixel-wide screen gives width 1440
 * and height 1080.
 */
package com.mj.app.camera.view2

import android.content.Context
import android.util.Size

object ScreenUtil {


    /**
     * 按屏幕宽度计算 4:3 的尺寸
     * @param context Context
     * @return Size
     */
    @JvmStatic
    fun getScreenSize(context:Context):Size{
        val screenWidth = context.resources.displayMetrics.widthPixels
        val width  = screenWidth* 4 / 3
        val height =  screenWidth
        return Size(width, height)
    }
}
