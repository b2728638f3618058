/*
 * Parses report JSON for a task into Report objects, stores them, and reads them back newest
 * first. parseReports sorts by createTimeStamp with ReportTimeComparator, while findByTaskId
 * applies the same descending order in its query.
 */
package app.cache.sync

import app.common.util.ResUtils
import app.db.session.DatabaseManager
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Report
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.model.sql.mysql.ReportDao
import org.json.JSONArray

class ReportModel {
    private val daoLazy = lazy(ReportDaoProvider)
    private val dao: ReportDao by daoLazy

    fun findByTaskId(taskId:Long):List<Report>{
        return dao.queryBuilder()
                .where(ReportDao.Properties.TaskId.eq(taskId))
                .orderDesc(ReportDao.Properties.CreateTimeStamp).list()
    }

    fun parseReports(data: JSONArray, task: Task): List<Report> {
        val reports = mutableListOf<Report>()
        for (index in 0 until data.length()) {
            val str = data.optString(index)
            // Parsing is force-unwrapped, so an element that fromJson cannot parse throws.
            val report = AppUtils.fromJson<Report>(str)!!
            if (report.shippingOrder.isNullOrEmpty()) {
                report.shippingOrder = ResUtils.getString(R.string.not_input)
            }
            reports.add(report)
        }
        reports.sortWith(ReportTimeComparator)
        // The list is sorted before saving, and saveInTx inserts or updates every report inside
        // one DatabaseManager transaction.
        DatabaseManager.runInTransaction { dao.saveInTx(reports) }
        return reports
    }

    private object ReportDaoProvider : () -> ReportDao {
        override fun invoke(): ReportDao = DatabaseManager.getDaoSession().reportDao
    }

    // Newest reports first
    private object ReportTimeComparator : Comparator<Report>{
        /**
         * Comparing b to a instead of a to b reverses the natural order; for example, timestamps
         * 200 and 100 sort as 200 then 100.
         */
        override fun compare(a: Report, b: Report): Int = b.createTimeStamp.compareTo(a.createTimeStamp)

    }

}
