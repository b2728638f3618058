/*
 * Reads and writes packing-list detail rows in one ObjectBox box. Each method chains conditions on
 * a fresh QueryBuilder, and chained conditions are all combined with AND; it then builds the query
 * and either finds or removes the matching rows. JSON records get a computed id and a signature
 * before they are put. The signature is the grouping key used by mergeBySignature,
 * loadWithSignatureCount and removeBySignature. fillFinishTotals folds the measured rows of one
 * pack list into totals on the TaskPackList it is given.
 */
package app.galrotor.task.packlist.detail

import app.db.session.MarsBox
import app.db.session.contains
import app.db.session.equal
import app.util.AppUtils
import app.util.TaskUtil
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.DetailStatus
import com.mj.app.galrotor.common.bean.task.FilterTaskDetailMeta
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail_
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.notEqual
import org.json.JSONArray

class TaskPackListDetailRepository {
    /**
     * The box handle is fetched once from the MarsBox singleton and shared by every method of this
     * instance.
     */
    private val box = MarsBox.getInstance().getBox(TaskPackListDetail::class.java)

    /**
     * taskId and taskType are always matched. Every other criterion is added only when it is set:
     * plId above 0, non-empty strings, positive hasAbnormal, and positive numeric bounds.
     */
    fun filter(filterMeta: FilterTaskDetailMeta): List<TaskPackListDetail> {
        val builder = box.query()
        builder.equal(TaskPackListDetail_.taskId, filterMeta.taskId)
        builder.equal(TaskPackListDetail_.taskType, filterMeta.taskType.toLong())

        if (filterMeta.plId > 0) {
            builder.equal(TaskPackListDetail_.plId, filterMeta.plId)
        }

        // A status value of 0 or more matches that exact status and also requires approve == 0, so
        // approved rows drop out. The CONFIRMED branch is reached only when the status value is
        // negative; it ignores status and keeps rows with a non-zero approve. Any other negative
        // status adds no condition.
        if (filterMeta.status.status >= 0) {
            builder.equal(TaskPackListDetail_.status, filterMeta.status.status.toLong())
            builder.equal(TaskPackListDetail_.approve, 0L)
        } else if (filterMeta.status == DetailStatus.CONFIRMED) {
            builder.notEqual(TaskPackListDetail_.approve, 0L)
        }

        if (filterMeta.cargoName.isNotEmpty()) {
            builder.equal(TaskPackListDetail_.cargoName, filterMeta.cargoName)
        }

        if (filterMeta.areaName.isNotEmpty()) {
            builder.equal(TaskPackListDetail_.areaName, filterMeta.areaName)
        }

        if (filterMeta.signature.isNotEmpty()) {
            builder.equal(TaskPackListDetail_.signature, filterMeta.signature)
        }

        if (filterMeta.supplier.isNotEmpty()) {
            builder.equal(TaskPackListDetail_.supplier, filterMeta.supplier)
        }

        if (!filterMeta.licensePlate.isNullOrEmpty()) {
            builder.equal(TaskPackListDetail_.licensePlateNumber, filterMeta.licensePlate!!)
        }

        // A hasAbnormal of 2 keeps rows with a non-zero abnormal, any other positive value keeps
        // rows where abnormal is 0, and 0 or less adds no filter.
        if (filterMeta.hasAbnormal > 0) {
            if (filterMeta.hasAbnormal == 2L) {
                builder.notEqual(TaskPackListDetail_.abnormal, 0)
            } else {
                builder.equal(TaskPackListDetail_.abnormal, 0)
            }
        }

        // Bounds arrive as text. Length, width and height are parsed as Double and then truncated
        // to Int, so "12.9" becomes 12. Null or unparsable text becomes 0, which switches that
        // bound off. The less* fields act as lower bounds and the greater* fields as upper bounds.
        val minLength = filterMeta.lessLength.get()?.toDoubleOrNull()?.toInt() ?: 0
        val maxLength = filterMeta.greaterLength.get()?.toDoubleOrNull()?.toInt() ?: 0
        val minWidth = filterMeta.lessWidth.get()?.toDoubleOrNull()?.toInt() ?: 0
        val maxWidth = filterMeta.greaterWidth.get()?.toDoubleOrNull()?.toInt() ?: 0

        val minVolume = filterMeta.lessVolume.get()?.toDoubleOrNull() ?: 0.0
        val maxVolume = filterMeta.greaterVolume.get()?.toDoubleOrNull() ?: 0.0

        val minWeight = filterMeta.lessWeight.get()?.toDoubleOrNull() ?: 0.0
        val maxWeight = filterMeta.greaterWeight.get()?.toDoubleOrNull() ?: 0.0

        val minHeight = filterMeta.lessHeight.get()?.toDoubleOrNull()?.toInt() ?: 0
        val maxHeight = filterMeta.greaterHeight.get()?.toDoubleOrNull()?.toInt() ?: 0

        // Integer dimension bounds are inclusive (>= and <=), while the volume and weight bounds
        // below are strict (> and <). Because only positive values apply, a bound of exactly 0
        // cannot be requested.
        if (minLength > 0) {
            builder.greaterOrEqual(TaskPackListDetail_.importLength, minLength.toLong())
        }

        if (maxLength > 0) {
            builder.lessOrEqual(TaskPackListDetail_.importLength, maxLength.toLong())
        }

        if (minWidth > 0) {
            builder.greaterOrEqual(TaskPackListDetail_.importWidth, minWidth.toLong())
        }

        if (maxWidth > 0) {
            builder.lessOrEqual(TaskPackListDetail_.importWidth, maxWidth.toLong())
        }

        if (minVolume > 0) {
            builder.greater(TaskPackListDetail_.importVolume, minVolume)
        }

        if (maxVolume > 0) {
            builder.less(TaskPackListDetail_.importVolume, maxVolume)
        }

        // Example: a minimum of 1.5 becomes importWeight > 1500.0.
        if (minWeight > 0) {
            // 从吨转换为千克
            builder.greater(TaskPackListDetail_.importWeight, minWeight * 1000)
        }

        if (maxWeight > 0) {
            // 从吨转换为千克
            builder.less(TaskPackListDetail_.importWeight, maxWeight * 1000)
        }

        if (minHeight > 0) {
            builder.greaterOrEqual(TaskPackListDetail_.importHeight, minHeight.toLong())
        }

        if (maxHeight > 0) {
            builder.lessOrEqual(TaskPackListDetail_.importHeight, maxHeight.toLong())
        }

        // sortType 0, 1 and 2 choose plDetailId, importWeight or importVolume, and orderDesc picks
        // the direction. Any other sortType adds no ordering.
        when (filterMeta.sortType) {
            0 -> if (filterMeta.orderDesc) {
                // 按清单明细编号排序
                builder.orderDesc(TaskPackListDetail_.plDetailId)
            } else {
                // 按清单明细编号排序
                builder.order(TaskPackListDetail_.plDetailId)
            }
            1 -> if (filterMeta.orderDesc) {
                // 按重量排序
                builder.orderDesc(TaskPackListDetail_.importWeight)
            } else {
                // 按重量排序
                builder.order(TaskPackListDetail_.importWeight)
            }

            2 -> if (filterMeta.orderDesc) {
                // 按体积排序
                builder.orderDesc(TaskPackListDetail_.importVolume)
            } else {
                // 按体积排序
                builder.order(TaskPackListDetail_.importVolume)
            }

            else -> {
            }
        }

        val query = builder.build()

        // An offset of -1 or less returns every match; otherwise the result is one page of at most
        // limit rows starting at offset.
        return if (filterMeta.offset > -1) {
            query.find(filterMeta.offset, filterMeta.limit)
        } else query.find()
    }

    /**
     * Merging runs after paging, so rows that share a signature but fall on different pages are
     * not combined, and a page can shrink below limit.
     */
    suspend fun filterMerged(meta: FilterTaskDetailMeta): List<TaskPackListDetail> {
        return mergeBySignature(filter(meta))
    }

    /**
     * Returns unapproved rows (approve == 0) with status 1 for one task, type and pack list.
     */
    fun findPendingByPlId(
        taskId: Long,
        taskType: Int,
        plId: Long
    ): MutableList<TaskPackListDetail> {
        val builder = box.query()
        builder.equal(TaskPackListDetail_.taskId, taskId)
        builder.equal(TaskPackListDetail_.plId, plId)
        builder.equal(TaskPackListDetail_.taskType, taskType.toLong())
        builder.equal(TaskPackListDetail_.approve, 0L)
        builder.equal(TaskPackListDetail_.status, 1L)
        val query = builder.build()
        return query.find()
    }

    /**
     * Matches only plId and an exact shippingMark, without regard to task or type, and returns the
     * first hit or null.
     */
    fun findFirstByMark(plId: Long, mark: String): TaskPackListDetail? {
        val builder = box.query()
        builder.equal(TaskPackListDetail_.plId, plId)
        builder.equal(TaskPackListDetail_.shippingMark, mark)
        val query = builder.build()

        return query.findFirst()
    }

    /**
     * Counts status-1 rows for this pack list. The totals are rewritten only when that count
     * exceeds the stored finishTotalQty. A null finishTotalQty counts as -1, so even zero rows
     * trigger the first fill (0 > -1).
     */
    fun fillFinishTotals(pl: TaskPackList): TaskPackList {
        // 关联打尺 已打尺件数 总打尺体积 累加
        val builder = box.query()
        builder.equal(TaskPackListDetail_.taskId, pl.taskId)
        builder.equal(TaskPackListDetail_.taskType, pl.taskType.toLong())
        builder.equal(TaskPackListDetail_.plId, pl.plId)
        builder.equal(TaskPackListDetail_.status, 1L)
        val query = builder.build()
        val items = query.find()
        if (items.size > (pl.finishTotalQty ?: -1)) {
            // 累加当前的总打尺体积和当前清单体积
            var totalVolume = 0.0
            var listVolume = 0.0
            // realVolume is the measured volume and importVolume the listed one; both are summed
            // over the same rows so that their difference gives the increment.
            items.forEach {
                totalVolume += it.realVolume
                listVolume += it.importVolume
            }
            val incrementVolume = TaskUtil.instance.subtractValues(totalVolume, listVolume)
            println("当前总打尺体积为$totalVolume")
            println("当前总打尺体积为${TaskUtil.instance.roundValue(totalVolume)}")
            println("当前总清单体积为$listVolume")
            println("当前增量体积为$incrementVolume")
            // 本次增加件数  本次增加体积  本次增加体积占本次导入体积百分比
            pl.finishTotalVolume = AppUtils.instance.roundDouble(listVolume)
            pl.increment = AppUtils.instance.roundDouble(incrementVolume)
            pl.finishTotalQty = items.size
            pl.finishTotalVolume = TaskUtil.instance.roundValue(totalVolume)
            // The increase is computed from this round's increment against the pack list's
            // importTotalVolume.
            pl.increase = TaskUtil.instance.percentValue(incrementVolume, pl.importTotalVolume)
        }
        return pl
    }

    /**
     * Finds rows in the same task, pack list and type with identical length, width and height.
     * Volume only has to match within a tolerance of 0.01, which avoids exact comparison of
     * doubles.
     */
    fun findSimilar(detail: TaskPackListDetail): List<TaskPackListDetail> {
        val builder = box.query()
        builder.equal(TaskPackListDetail_.taskId, detail.taskId)
        builder.equal(TaskPackListDetail_.plId, detail.plId)
        builder.equal(TaskPackListDetail_.taskType, detail.taskType.toLong())
        builder.equal(TaskPackListDetail_.importLength, detail.importLength.toLong())
        builder.equal(TaskPackListDetail_.importWidth, detail.importWidth.toLong())
        builder.equal(TaskPackListDetail_.importHeight, detail.importHeight.toLong())

        builder.equal(TaskPackListDetail_.importVolume, detail.importVolume, 0.01)
        val query = builder.build()
        return query.find()
    }

    /**
     * taskType is set before makeTaskId runs because the id is computed from plDetailId and
     * this.taskType. setSignature comes last, after the fields it may read are filled.
     */
    fun parseDetail(json: String, taskType: Int): TaskPackListDetail {
        return AppUtils.instance.fromJson(json, TaskPackListDetail::class.java).apply {
            this.taskType = taskType
            this.id = AppUtils.instance.makeTaskId(plDetailId, this.taskType)
            this.setSignature()
        }
    }

    fun save(detail: TaskPackListDetail) {
        box.put(detail)
    }

    /**
     * Matches any of the given pack list ids without filtering by taskType, and returns at most
     * the first 30 rows.
     */
    fun findPageByPlIds(
        taskId: Long,
        pls: List<Long>,
        key: String
    ): MutableList<TaskPackListDetail> {
        val builder = box.query()
        builder.equal(TaskPackListDetail_.taskId, taskId)
        builder.`in`(TaskPackListDetail_.plId, pls.toLongArray())
        if (key.isNotEmpty()) {
            builder.contains(TaskPackListDetail_.shippingMark, key)
        }
        return builder.build().find(0, 30)
    }

    /**
     * Same 30-row cap. plId narrows the result only when it is positive, and key is applied to
     * shippingMark only when it is non-empty.
     */
    fun findPageByTaskAndKey(
        taskId: Long,
        taskType: Int,
        plId: Long,
        key: String
    ): MutableList<TaskPackListDetail> {
        val builder = box.query()
        builder.equal(TaskPackListDetail_.taskId, taskId)
        builder.equal(TaskPackListDetail_.taskType, taskType.toLong())
        if (plId > 0) builder.equal(TaskPackListDetail_.plId, plId)
        if (key.isNotEmpty()) {
            builder.contains(TaskPackListDetail_.shippingMark, key)
        }
        return builder.build().find(0, 30)
    }

    /**
     * Loads one row by box id and then counts every row in the box that shares its signature,
     * across all tasks. quantity is reset to 0 first, while finishQty grows from the value it was
     * loaded with. Returns null when the id is not found.
     */
    fun loadWithSignatureCount(id: Long): TaskPackListDetail? {
        return box[id]?.apply {
            // 加载所有signature
            quantity = 0
            box.query().run {
                // this@apply is needed because inside run the plain this is the QueryBuilder, not
                // the loaded detail.
                equal(TaskPackListDetail_.signature, this@apply.signature)
            }.build().find().forEach {
                quantity++
                if (it.status == 1) {
                    finishQty++
                }
            }
        }
    }

    /**
     * Removes every row in the same task, type and pack list whose signature matches, including
     * the passed row itself.
     */
    fun removeBySignature(plDetail: TaskPackListDetail) {
        box.query().run {
            equal(TaskPackListDetail_.taskId, plDetail.taskId)
            equal(TaskPackListDetail_.taskType, plDetail.taskType.toLong())
            equal(TaskPackListDetail_.plId, plDetail.plId)
            equal(TaskPackListDetail_.signature, plDetail.signature)
        }.build().remove()
    }

    /**
     * Removes rows whose taskId is not in the set and returns the number removed.
     */
    fun removeByTaskIds(list: Set<Long>): Long {
        return box.query().run {
            notIn(TaskPackListDetail_.taskId, list.toLongArray())
        }.build().remove()
    }

    fun replaceFromJson(
        data: JSONArray,
        taskId: Long,
        taskType: Int,
        plId: Long
    ): MutableList<TaskPackListDetail> {
        // All records are parsed before anything is removed, so an exception from getString or
        // fromJson leaves the stored rows as they were.
        val list = mutableListOf<TaskPackListDetail>()
        for (i in 0 until data.length()) {
            list.add(parseDetail(data.getString(i), taskType))
        }
        // Clears the task and type, narrowed to one pack list only when plId is positive, and then
        // puts the parsed list in a single put.
        box.query().apply {
            equal(TaskPackListDetail_.taskId, taskId)
            equal(TaskPackListDetail_.taskType, taskType.toLong())
            if (plId > 0) {
                equal(TaskPackListDetail_.plId, plId)
            }
        }.build().remove()
        box.put(list)
        return list
    }

    fun saveWithSignature(d: TaskPackListDetail) {
        // An id is computed only when none is set (below 1); an existing id is kept, so the put
        // updates that row.
        if (d.id < 1) {
            d.id = AppUtils.instance.makeTaskId(d.plDetailId, d.taskType)
        }
        d.setSignature()
        box.put(d)
    }

    /**
     * Ids are left as given; only the signatures are refreshed before the batch put.
     */
    fun saveAll(d: MutableList<TaskPackListDetail>) {
        for (i in d) {
            i.setSignature()
        }
        box.put(d)
    }

    companion object {
        /**
         * 根据签名合并数据
         */
        fun mergeBySignature(data: List<TaskPackListDetail>): List<TaskPackListDetail> {
            // The first row of each signature group becomes the accumulator and is changed in
            // place, and groups come out in order of first appearance. Example: three rows with
            // quantity 1, statuses 1, 0, 1 and finishQty 0 give one row with quantity 3 and
            // finishQty 2.
            return data.groupingBy { it.signature }.aggregate { _, acc: TaskPackListDetail?, element, _ ->
                if (element.status == 1) {
                    element.finishQty = 1
                }
                acc?.apply {
                    this.quantity += element.quantity
                    finishQty += element.finishQty
                }
                acc ?: element
            }.values.toList()
        }
    }

    /** Removes this one detail (by its box id). */
    fun delete(detail: TaskPackListDetail) = box.remove(detail)
}
