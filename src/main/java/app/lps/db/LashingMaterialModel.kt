/*
 * Stores LashingMaterialImageDo records in an ObjectBox box and queues server requests for them by
 * status. save writes the record and dispatches it at once, which queues a create or update
 * request and puts the record again as FINISH. removeByPath queues a delete and then removes the
 * record.
 */
package app.lps.db

import app.cache.sync.DataStatus
import app.db.session.MarsBox
import app.db.session.equal
import app.queue.RequestType
import app.request.store.RequestRepository
import app.util.AppUtils
import app.util.TaskUtil
import com.mj.app.galrotor.common.bean.LashingMaterialImageDo
import com.mj.app.galrotor.common.bean.LashingMaterialImageDo_
import io.objectbox.Box
import io.objectbox.kotlin.query
import org.json.JSONObject

class LashingMaterialModel : BatchListener<LashingMaterialImageDo> {
    /**
     * Fetched once at construction rather than lazily.
     */
    private val box: Box<LashingMaterialImageDo> =
        MarsBox.getInstance().getBox(LashingMaterialImageDo::class.java)

    /**
     * A delete returns before markFinished, so the record is not put back and removeByPath then
     * removes it. Every other status, including one that matches no branch, is stored as FINISH.
     */
    override fun dispatch(data: LashingMaterialImageDo) {
        val status = data.status
        if (status == DataStatus.DATA_STATUS_CREATE.code) {
            sendCreate(data)
        } else if (status == DataStatus.DATA_STATUS_UPDATE.code) {
            sendUpdate(data)
        } else if (status == DataStatus.DATA_STATUS_DEL.code) {
            sendDelete(data)
            return
        }
        markFinished(data)
    }

    fun removeByPath(path: String) {
        val record = findByPath(path)
        if (null != record) {
            // Setting DEL first routes dispatch to sendDelete.
            record.status = DataStatus.DATA_STATUS_DEL.code
            dispatch(record)
            box.remove(record)
        }
    }

    override fun markFinished(data: LashingMaterialImageDo) {
        data.status = DataStatus.DATA_STATUS_FINISH.code
        box.put(data)
    }

    fun findByPath(path: String): LashingMaterialImageDo? {
        return box.query {
            equal(LashingMaterialImageDo_.path, path)
        }.findFirst()
    }

    /**
     * Every matching record is returned in ascending id order, with no limit.
     */
    fun queryByMaterial(materialId: Long, taskId: Long): List<LashingMaterialImageDo> {
        return box.query {
            equal(LashingMaterialImageDo_.materialId, materialId)
            equal(LashingMaterialImageDo_.taskId, taskId)
            order(LashingMaterialImageDo_.id)
        }.find()
    }

    fun save(data: LashingMaterialImageDo) {
        // An id below 1 counts as new. Reusing the stored record's id for the same path makes put
        // replace that record, and 0 lets the box assign a fresh id.
        if (data.id < 1) {
            val local = findByPath(data.path)
            data.id = local?.id ?: 0L
        }
        data.status = TaskUtil.getDataStatus(data.status, data.path)
        // put returns the assigned id, which is written back before dispatch puts the record a
        // second time.
        data.id = box.put(data)
        dispatch(data)
    }

    fun sendCreate(data: LashingMaterialImageDo) {
        RequestRepository.addMediaRequest(AppUtils.instance.toJson(data)
                , data.taskId, RequestType.LpsSetVlsMaterialData, data.path, data.cacheUrl, "", "", data.mediaType)
    }

    fun sendDelete(data: LashingMaterialImageDo) {
        val jsonObj = JSONObject()
        jsonObj.put("taskId", data.taskId)
        jsonObj.put("path", data.path)
        RequestRepository.addRequest(jsonObj.toString(), data.taskId, RequestType.LpsDelVlsMaterialData)
    }

    fun sendUpdate(data: LashingMaterialImageDo) {

    }
}
