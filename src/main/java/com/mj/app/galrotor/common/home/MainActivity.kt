/*
 * Hosts the home screen's bottom tabs and hands the tab logic to a MainPresenter built with this
 * activity as its MainTabView. onCreate attaches and sets up Bootstrap, inflates the layout into
 * binding, applies the icon font to the four tab icons and starts the IM helper and location
 * updates. The presenter-facing methods then paint tab state: clearSelect resets every tab icon
 * and label to the word color, and each select method only paints its own views blue. Badge counts
 * are set inside launch on Dispatchers.Main, and one shared click listener reports tab clicks.
 */
package com.mj.app.galrotor.common.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.Interpolator
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.databinding.ComposeLayoutBinding
import app.home.presenter2.MainPresenter
import app.lib.client.report.ui.fragment.presenter.MainTabPresenter
import app.member.presenter.view.LifecycleView
import app.ui.base.MainTabView
import app.view.util.ViewInflater
import app.data.im.MarsImHelper
import app.location.LocationHelper
import app.common.util.ResUtils
import app.lib.client.support.core.Bootstrap
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/**
 * 首页
 */
class MainActivity : BaseActivity() , MainTabView {
    /**
     * The NavController is looked up from the main_fragment host on each call rather than cached.
     */
    override fun getNavController(): NavController? {
        return findNavController(R.id.main_fragment)
    }
    fun getViewById(layoutId:Int): View? {
        return ViewInflater.inflateView(this,layoutId)
    }
    private lateinit var binding: ComposeLayoutBinding
    private val presenter: MainTabPresenter = MainPresenter(this)
    override fun getPresenter(): LifecycleView? {
        return presenter
    }
    override fun getViewTitle(): String {
        return "首页"
    }

    override fun getTaskType(): Int {
        return TaskType.LAST.type
    }
    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bootstrap is attached and set up before the layout is inflated, so it is ready before
        // any binding exists.
        Bootstrap.attach(this)
        Bootstrap.setup(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        ViewInflater.applyIconFont(binding.taskIcon)
        ViewInflater.applyIconFont(binding.messageIcon)
        ViewInflater.applyIconFont(binding.discoveryIcon)
        ViewInflater.applyIconFont(binding.mineIcon)
        MarsImHelper.init()

        LocationHelper.startLocation()

    }


    /**
     * Turns every tab icon and label, plus sendLabel's partner replyText, back to the word color,
     * because the select methods never undo a previously selected tab.
     */
    override fun clearSelect() {
        binding.taskIcon.setTextColor(ResUtils.getColor(R.color.word))
        binding.messageIcon.setTextColor(ResUtils.getColor(R.color.word))
        binding.discoveryIcon.setTextColor(ResUtils.getColor(R.color.word))
        binding.mineIcon.setTextColor(ResUtils.getColor(R.color.word))
        binding.footerLabel.setTextColor(ResUtils.getColor(R.color.word))
        binding.countText.setTextColor(ResUtils.getColor(R.color.word))
        binding.subtitle.setTextColor(ResUtils.getColor(R.color.word))
        binding.hintText.setTextColor(ResUtils.getColor(R.color.word))
        binding.replyText.setTextColor(ResUtils.getColor(R.color.word))
    }

    override fun selectContact() {
        binding.discoveryIcon.setTextColor(ResUtils.getColor(R.color.blue_word_color))
        binding.subtitle.setTextColor(ResUtils.getColor(R.color.blue_word_color))
    }

    /**
     * Instead of changing an icon color, this tab grows sendLabel from 80% to full size on both
     * axes together over 1000 ms and colors replyText blue.
     */
    override fun selectMars() {
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(binding.sendLabel, "scaleX", 0.8f, 1f)
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(binding.sendLabel, "scaleY", 0.8f, 1f)
        val animatorSet: AnimatorSet = AnimatorSet()
        animatorSet.duration = 1000
        animatorSet.interpolator = ElasticInterpolator
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        binding.replyText.setTextColor(ResUtils.getColor(R.color.blue_word_color))
    }

    override fun selectMessage() {
        binding.messageIcon.setTextColor(ResUtils.getColor(R.color.blue_word_color))
        binding.countText.setTextColor(ResUtils.getColor(R.color.blue_word_color))
    }

    override fun selectMine() {
        binding.mineIcon.setTextColor(ResUtils.getColor(R.color.blue_word_color))
        binding.hintText.setTextColor(ResUtils.getColor(R.color.blue_word_color))
    }

    override fun selectTask() {
        binding.taskIcon.setTextColor(ResUtils.getColor(R.color.blue_word_color))
        binding.footerLabel.setTextColor(ResUtils.getColor(R.color.blue_word_color))
    }

    override fun setDiscoveryNotify(count: Int) {
        // Badge updates are run through launch on Dispatchers.Main, so callers do not have to be
        // on the main thread.
        launch(Dispatchers.Main){
            ViewInflater.setBadgeCount(binding.discoveryIcon, count)
        }
    }

    /**
     * One listener is shared by all five rows, and the callback tells the tabs apart by the view
     * it receives.
     */
    override fun setOnSwitchFragmentClickListener(call: (View?) -> Unit) {
        val clickListener =  ViewClickHandler(call)
        binding.tagRow.setOnClickListener(clickListener)
        binding.actionRow.setOnClickListener(clickListener)
        binding.actionBar.setOnClickListener(clickListener)
        binding.bottomBar.setOnClickListener(clickListener)
        binding.footerRow.setOnClickListener(clickListener)
    }

    override fun setUnReadCount(count: Int) {
        launch(Dispatchers.Main){
            ViewInflater.setBadgeCount(binding.messageIcon, count)
        }
    }

    /**
     * Passes the clicked view through to the callback and throws if Android hands it a null view.
     */
    class ViewClickHandler(val call: (View) -> Unit): View.OnClickListener{
        override fun onClick(v: View?) {
            call(v!!)
        }
    }

    /**
     * 带回弹的缩放动画插值
     */
    object ElasticInterpolator : Interpolator {

        /**
         * Computes 2^(-10t)·sin((t−0.1)·2π/0.4)+1. At t=0 this gives 2^0·sin(−π/2)+1 = 0, at t=0.1
         * it gives 1, and at t=0.2 it peaks at 0.25·1+1 = 1.25, which takes the 0.8→1 scale to
         * 1.05 before it settles; at t=1 it gives about 1.001.
         */
        override fun getInterpolation(input: Float): Float {
            return ((2.0.pow(-10.0 * input) * sin((input - 0.1) * (2 * PI) / 0.4) + 1).toFloat())
        }
    }

}
