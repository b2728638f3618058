/*
 * Base for list pages: it inflates one shared list layout from the main view, binds it, and sets
 * up its RecyclerView through setAdapter. Each subclass gives a title and a RefreshView presenter
 * as provider, and getPresenter hands that presenter to the page lifecycle.
 */
package evlelin.list.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding2 as ListBinding
import app.lps.evlelin.view.VesselProgressView
import app.presenter.BaseActivityPresenter
import app.common.page.PresenterLifecycle
import app.lps.progress.presenter.RefreshView
import com.mj.app.galrotor.R

abstract class BasicListView(open val mainView: VesselProgressView) :
    BaseActivityPresenter(mainView), ListView {

    /**
     * Inflated once per instance at construction, before any subclass initializer runs, so a
     * subclass presenter built with this view finds the layout ready.
     */
    val rootView = mainView.getView(R.layout.basic_list_layout)

    /**
     * checkNotNull fails construction with IllegalStateException if no binding is returned.
     */
    private var binding: ListBinding = checkNotNull(DataBindingUtil.bind(rootView))

    override fun getView(): View = rootView

    /** The page's presenter, which each list page gives as its provider. */
    abstract val provider: RefreshView

    override fun getPresenter(): PresenterLifecycle = provider


    /**
     * Alongside the adapter, sets a vertical LinearLayoutManager, a 10-pixel bottom gap per row
     * and the default item animator.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(SpacingItemDecoration())
        //默认动画
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
    }

    class SpacingItemDecoration :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Overrides whatever super set: every row, the last included, gets 10 pixels below and
            // nothing on the other sides.
            outRect.set(0, 0, 0, 10)
        }
    }


}
