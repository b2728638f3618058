/*
 * Gives every discharge page a shared base built from a list layout that it obtains from the
 * parent DischargeView2 and data-binds. When setupList receives an adapter, it configures the
 * RecyclerView with a linear layout, bottom spacing and the default animator. Group and terminal
 * are not stored here but forwarded from the parent view on each call.
 */
package app.vds.view.main

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBinding2
import app.presenter.BaseActivityPresenter
import app.ui.adapter2.BaseRecyclerViewAdapter
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.basic.Terminal
import com.mj.app.galrotor.vds.bean.VdsGroupDo

abstract class DischargeBasePage(private val mainView: DischargeView2) : BaseActivityPresenter(mainView), DischargeView  {

    /**
     * Fetched during construction, so mainView must already be able to supply this layout when a
     * page is built; getView returns this same instance.
     */
    private val rootView = mainView.getView(R.layout.basic_list_layout)
    /**
     * The non-null assertion makes construction throw if bind returns null for the root view.
     */
    protected val binding: ListBinding2 = DataBindingUtil.bind<ListBinding2>(rootView)!!

    override fun setupList(adapter: BaseRecyclerViewAdapter) {
        binding.list.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            // addItemDecoration appends, so each setupList call adds one more SpacingDecoration to
            // the same list.
            addItemDecoration(SpacingDecoration())
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun getView(): View {
        return rootView
    }

    override fun getGroup(): VdsGroupDo
        = mainView.group

    override fun getTerminal(): Terminal
        = mainView.terminal


    override suspend fun restoreState(bundle: Bundle?) = super.restoreState(bundle)


    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The set on the next line overwrites whatever offsets super wrote.
            super.getItemOffsets(outRect, view, parent, state)
            // Leaves 15 raw pixels below every item and none on the other sides.
            outRect.set(0, 0, 0, 15)
        }

    }



}
