/*
 * Base for group pages that show one list: it inflates basic_list_layout from the pager view,
 * binds it, and lays out whatever adapter a subclass supplies. Group data comes from the pager
 * view, while lifecycle calls go to the subclass's modePresenter.
 */
package app.lps.view.group

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding2
import app.lps.evlelin.view.GroupPagerView
import app.presenter.BaseActivityPresenter
import app.common.page.PresenterLifecycle
import app.galrotor.lps.presenter.group.GroupModeContract
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.lps.bean.LpsGroup

abstract class LpsGroupBaseView(mainView: GroupPagerView) : BaseActivityPresenter(mainView), LpsGroupView {

    protected val presenter = mainView
    private val contentView = mainView.getView(R.layout.basic_list_layout)
    /**
     * The !! throws during construction if the inflated layout has no data binding.
     */
    private var binding = DataBindingUtil.bind<ListBinding2>(contentView)!!

    override fun setAdapter(adapter: BaseRecyclerViewAdapter) {
        binding.list.adapter = adapter
        val context = binding.list.context
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addItemDecoration(SpacingItemDecoration())
        binding.list.itemAnimator = DefaultItemAnimator()
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Overwrites any offsets from super with a 15-pixel gap below every item and none on
            // the other sides.
            outRect.set(0, 0, 0, 15)
        }
    }

    override suspend fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
    }

    /**
     * Read from the pager view on each access rather than stored here.
     */
    override val group: LpsGroup
        get() = presenter.group

    override fun getView(): View = contentView

    /** The page's presenter, which each group page gives as its modePresenter. */
    abstract val modePresenter: GroupModeContract

    /**
     * Lifecycle events reach the subclass's presenter through this.
     */
    override fun getPresenter(): PresenterLifecycle = modePresenter
}
