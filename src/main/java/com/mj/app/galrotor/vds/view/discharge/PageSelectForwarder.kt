/*
 * Adapts ViewPager page-change callbacks to one lambda, forwarding only the selected page index
 * and ignoring scroll-state and offset events.
 */
package com.mj.app.galrotor.vds.view.discharge

import androidx.viewpager.widget.ViewPager

class PageSelectForwarder(private val onSelected: (index: Int) -> Unit) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        onSelected(position)
    }
}
