/*
 * Drives the points screen. onStart shows the remaining total, and restoreState attaches the
 * adapter and a load-more hook before loading the first page. Each later load-more call fetches
 * another page and appends it. requestPointsDetails separately lists each batch's amount and
 * expiry as select values. All network calls go through PointsRemoteSource, and the adapter's item
 * count decides what the next page request asks for. The remaining lifecycle hooks are empty.
 */
package galrotor.pay.points

import android.content.Intent
import android.os.Bundle
import app.network.Net
import app.common.util.ResUtils
import app.util.AppUtils
import app.report.task.listener.ValueCallback
import app.points.api.PointsApi
import app.points.api.PointsView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.PointsChange
import com.mj.app.galrotor.common.bean.SelectValue
import com.mj.app.galrotor.common.presenter.BasePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * 业务 - 逻辑层
 */
class PointsInfoPresenter(private val view: PointsView) : BasePresenter(view) {

    /**
     * 数据 - 源
     */
    private val dataSource: PointsApi = PointsRemoteSource()

    /**
     * 数据适配器
     */
    private val adapter = PointsChangeListAdapter()

    override suspend fun onStart() {
        val data = dataSource.fetchDetails()
        if (Net.isSuccess(data)) {
            // A missing data object or field gives 0. The view is updated only when the response
            // counts as a success.
            val totalAmount = data?.optJSONObject("data")?.optInt("totalAmount") ?: 0
            view.setRemainingPoints(totalAmount)
        }
    }

    override suspend fun restoreState(savedInstanceState: Bundle?) {
        // The adapter is set before the first load so that appended rows have somewhere to appear.
        view.setAdapter(adapter)

        // 加载更多
        view.setLoadMore(LoadMoreCallback())

        // The adapter is still empty here, so the first request is fetchPage(0, 10).
        loadList()
    }

    /**
     * 加载列表数据
     */
    suspend fun loadList() = withContext(Dispatchers.Main) {
        // The current itemCount is passed as pageNo with a page size of 10. For example, after 10
        // rows have been appended, the next call is fetchPage(10, 10).
        val data = dataSource.fetchPage(adapter.itemCount, 10)
        if (Net.isSuccess(data)) {
            // A missing list becomes an empty array, so addData still runs, with no items.
            val list = (data?.optJSONObject("data")?.optJSONArray("list") ?: JSONArray())

            val changes = mutableListOf<PointsChange>()
            for (i in 0 until list.length()) {
                // Each element is read back as a string and parsed into a PointsChange.
                val pointsChange = AppUtils.instance.fromJson(list.optString(i), PointsChange::class.java)
                changes.add(pointsChange)
            }

            // 添加数据
            adapter.addData(changes)
        }
    }

    /**
     * 查询并展示积分明细
     */
    fun requestPointsDetails() {
        view.launch2 {
            val data = dataSource.fetchDetails()
            if (Net.isSuccess(data)) {
                // If detailDtoList is missing, nothing is shown.
                val detailList = data?.optJSONObject("data")?.optJSONArray("detailDtoList")
                detailList?.let {
                    val values = mutableListOf<SelectValue>()
                    for (i in 0 until it.length()) {
                        val obj = it.optJSONObject(i)
                        val amount = obj.optString("amount")
                        // The expiry label joins the localized valid_thru string and
                        // invalidDateStr with a colon.
                        val validThru = ResUtils.getString(R.string.valid_thru) + ":" +
                                obj.optString("invalidDateStr")

                        // Each entry is built with -1 as the first argument and null as the last,
                        // with the amount and expiry label between them.
                        values.add(SelectValue(-1, amount, validThru, null))
                    }
                    view.showPointsDetails(values)
                }
            }
        }
    }

    /**
     * This hook is empty, as are those for pause, resume, activity results, finish and destroy.
     */
    override fun onStop() {
    }

    override fun onPause() {
    }

    override suspend fun onResume2() {
    }

    /**
     * 重写Activity回调方法
     */
    override suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun finish() {
    }

    override fun onDestroy() {
    }

    private inner class LoadMoreCallback : ValueCallback<Boolean> {

        /**
         * The Boolean is ignored, so every call starts another page load.
         */
        override fun call(value: Boolean?) {
            view.launch2 {
                loadList()
            }
        }
    }
}
