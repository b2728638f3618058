/*
 * Defines the contract for CGI pack-list detail work. It combines the task repository and
 * pack-list contract with local image storage, detail upload, and server-side sync, delete and
 * revert operations.
 */
package app.cgi.mode

import app.mars.search.TaskRepository
import app.packlist.PackListContract
import com.mj.app.galrotor.common.bean.TaskImages
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.basic.Area
import com.mj.app.galrotor.common.bean.task.TaskPackListDetail
import org.json.JSONObject

interface CgiModeApi:
    TaskRepository,
    PackListContract {
    fun findImage(path: String): TaskImages?
    suspend fun listDetailImages(detail: TaskPackListDetail): List<TaskImages>
    /**
     * Marked override because one of the inherited interfaces already declares this member.
     */
    override fun deleteImageByPath(path: String)
    fun saveImage(data: TaskImages)
    /**
     * Also overrides a member declared by an inherited interface, returning null when no area
     * matches.
     */
    override fun getArea(mainId: Long, name: String): Area?
    fun uploadDetail(data: TaskPackListDetail)

    /**
     * 同步装箱单
     */
    suspend fun syncPackList(packList: TaskPackList)

    /**
     * 删除同一分组的CGI装箱明细
     */
    suspend fun deleteDetails(detail: TaskPackListDetail): JSONObject?

    /**
     * 同步CGI完工图片
     */
    suspend fun syncDetailPhoto(detail: TaskPackListDetail)

    /**
     * 退回完工
     */
    suspend fun revertGroup(detail: TaskPackListDetail, type: Int): JSONObject?
}
