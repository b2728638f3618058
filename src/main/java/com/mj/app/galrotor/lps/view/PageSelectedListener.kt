/*
 * Adapts a single index callback to ViewPager's page-change interface: only onPageSelected
 * forwards the new position, and scroll events are ignored.
 */
package com.mj.app.galrotor.lps.view

import androidx.viewpager.widget.ViewPager

class PageSelectedListener(private val call: (index: Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        call(position)
    }

}
