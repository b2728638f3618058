/*
 * Adapts a ViewPager page-change listener to a single callback that receives the newly selected
 * page index; scroll events are ignored.
 */
package com.mj.app.galrotor.vds.view.progress

import androidx.viewpager.widget.ViewPager

class PageSelectedListener(private val call:(Int)->Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        call(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
