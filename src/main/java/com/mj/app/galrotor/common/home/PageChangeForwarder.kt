/*
 * Turns a ViewPager page-change listener into a plain callback that receives only the selected
 * page index and ignores all scroll events.
 */
package com.mj.app.galrotor.common.home

import androidx.viewpager.widget.ViewPager

class PageChangeForwarder(private val call: (Int) -> Unit) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        call.invoke(position)
    }

}
