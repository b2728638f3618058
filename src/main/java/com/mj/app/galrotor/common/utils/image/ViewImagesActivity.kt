/*
 * Shows a list of images under a header bar on an Android screen. The activity is the presenter's
 * view: through the ImageListView callbacks the presenter can set the list's layout manager,
 * adapter, fixed-size flag and decorations, and the header's right-hand action. Every callback
 * reads binding, so they only work after onCreate has inflated the layout.
 */
package com.mj.app.galrotor.common.utils.image

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.view.BaseActivity

import com.mj.app.camera.view2.ImageUtil
import app.databinding.HeadedListBinding
import app.member.presenter.view.LifecycleView
import app.image.banner.ImageListBaseView as ImageListPresenter
import app.image.banner.ImageListView
import app.image.banner.ViewImageAdapter
import app.image.banner.ViewImagePresenter
import app.common.util.ResUtils

class ViewImagesActivity: BaseActivity(), ImageListView {
    /**
     * Built during construction, while binding is still unset, so any view callback it makes
     * before onCreate would throw.
     */
    private val presenter: ImageListPresenter = ViewImagePresenter(this)
    private lateinit var binding: HeadedListBinding

    override fun addItemDecoration(decoration: RecyclerView.ItemDecoration) =
        binding.list.addItemDecoration(decoration)

    override fun getPresenter(): LifecycleView = presenter

    override fun getViewTitle(): String = ResUtils.getString(R.string.activity_picture_overview)

    override fun initHeadView() = setHeadView(getViewTitle())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image)
    }

    override fun setHasFixedSize(hasFixedSize: Boolean) = binding.list.setHasFixedSize(hasFixedSize)

    override fun setLayoutManager(manager: RecyclerView.LayoutManager) {
        binding.list.layoutManager = manager
    }

    override fun setListAdapter(adapter: ViewImageAdapter) {
        binding.list.adapter = adapter
    }

    /**
     * Shows the right icon, loads the drawable into it and sends taps to call; calling again
     * replaces the earlier listener.
     */
    override fun setRightViewClick(call: () -> Unit) {
        binding.actions.rightIcon.visibility = View.VISIBLE
        ImageUtil.loadImage(R.drawable.more_white, binding.actions.rightIcon)
        binding.actions.rightIcon.setOnClickListener {
            call()
        }
    }
}
