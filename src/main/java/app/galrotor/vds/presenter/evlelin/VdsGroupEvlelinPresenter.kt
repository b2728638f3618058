/*
 * Shows a vessel's evlelin data as two pager pages, backed by a VdsEvlelinDataImp repository.
 * onCreate builds the pages, restores their saved state and hands them to the adapter. It then
 * subscribes to VdsEvent, so a ReStatisticsEvlelin action recomputes the vessel totals and
 * restarts the visible page. getCurrentPage finds the page at the view's pager index, and onStart,
 * page changes and currentView all go through it.
 */
package app.galrotor.vds.presenter.evlelin

import android.os.Bundle
import android.view.View
import com.mj.app.eventbus.MarsEventBus
import app.mars.search.TaskRepository
import app.home.adapter.PageAdapter
import app.common.page.ActivityView
import com.mj.app.galrotor.vds.bean.VdsEvent
import app.vds.impl.VdsEvlelinDataImp
import app.vds.api.EvlelinApi
import app.vds.api.VdsApi
import app.vds.presenter.VdsBasePresenter
import app.evlelin.lpsmode.LpsModeHatchView
import app.evlelin.lpsmode.LpsModePlView
import app.evlelin.lpsmode.LpsPagerView

class VdsGroupEvlelinPresenter( iView:LpsPagerView) : VdsBasePresenter(iView),
    CurrentViewProvider {

    private val view: LpsPagerView = iView
    private val model: EvlelinApi = VdsEvlelinDataImp()

    private val pagerAdapter = PageAdapter(mutableListOf<ActivityView>())

    override fun getRepository(): VdsApi = model

    override val currentView: View? get() {
        return getCurrentPage()?.getView()
    }

    override suspend fun onCreate(savedState: Bundle?) {
        super<VdsBasePresenter>.onCreate(savedState)
        // Returns before any page or listener is set up when hasTask() is false; the adapter then
        // stays empty and getCurrentPage always yields null.
        if (!hasTask()) return
        val pageList = mutableListOf<ActivityView>()
        LpsModeHatchView(view).apply {
            pageList.add(this)
        }
        LpsModePlView(view).apply {
            pageList.add(this)
        }

        // Each page's saved state is restored before the page reaches the adapter.
        for (page in pageList) {
            page.restoreState(savedState)
        }

        view.initViewPager(pagerAdapter)
        pagerAdapter.setPages(pageList)
        // Each page switch starts the newly selected page in the view's coroutine scope.
        view.addOnPageChangeListener {
            view.launch {
                getCurrentPage()?.onStart()
            }

        }

        view.setSubtitle("${terminal.portName} - ${terminal.terminalName}")

        MarsEventBus.observe<VdsEvent>(view.activity) { event ->
            when (event.action) {
                VdsEvent.Action.ReStatisticsEvlelin -> {
                    view.launch {
                        // Recompute the vessel's evlelin totals from its package evlelin records
                        val vessel = event.data as Long
                        var vds = model.findEvlelinDataByVessel(terminal, vessel)
                        // Totals are zeroed before summing so a repeated event does not
                        // double-count; package records with quantities 2 and 3 give 5.
                        vds.quantity = 0
                        vds.volume = 0.0
                        vds.weight = 0.0
                        for (psd in model.listPackageEvlelinByVessel(terminal, vessel)) {
                            vds.quantity += psd.quantity
                            vds.volume += psd.volume
                            vds.weight += psd.weight
                        }

                        model.saveEvlelinData(vds)
                        getCurrentPage()?.onStart()
                    }
                }
                else -> {}
            }
        }
    }

    override fun getModel(): TaskRepository {
        return repository
    }

    override suspend fun refresh(force: Boolean) {
    }

    override suspend fun onStart() {
        super<VdsBasePresenter>.onStart()
        getCurrentPage()?.onStart()
    }

    private fun getCurrentPage(): ActivityView? {
        val index = view.pagerIndex
        // An index at or past the page count yields null instead of calling getPage, for example
        // index 2 with two pages, or index 0 before setPages.
        return if (pagerAdapter.getCount() > index) {
            pagerAdapter.getPage(index)
        } else {
            null
        };
    }
}
