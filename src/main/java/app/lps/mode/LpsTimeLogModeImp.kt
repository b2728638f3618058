/*
 * Gives access to LPS time logs by delegating to one LpsTimeLogModel instance. Syncing fetches a
 * vessel's logs from the LPS repository on the IO dispatcher and passes them to
 * replaceFinishedLogs. Pending-upload checks count queued request records. The hatch and space
 * views first build a placeholder entry for every vessel space, then pass that map to the model to
 * fill in.
 */
package app.lps.mode

import app.common.util.ResUtils
import app.lps.db.LpsTimeLogModel
import app.lps.mode.api.LpsTimeLogMode
import app.queue.RequestType
import app.request.store.RequestRepository
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Task
import com.mj.app.galrotor.common.bean.stow.TimeLog
import com.mj.app.galrotor.lps.bean.LpsTimeLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 文件名: LpsTimeLogModeImp
 * 描述: 作业动态日志数据访问实现
 */
class LpsTimeLogModeImp : LpsModeImp(), LpsTimeLogMode {

	/**
	 * 作业动态日志本地模型
	 */
    private val timeLogs = LpsTimeLogModel()

	/**
	 * 查询阶段最新动态日志
	 * @param vesselId 船舰 id
	 * @param spaceId 存放空间 id
	 * @param type 阶段编号
	 */
	fun findTimeLog(vesselId: Long, spaceId: Long, type: Int) =
		timeLogs.findLatest(vesselId, spaceId, type)

	/**
	 * 保存单条作业动态日志
	 * @param lpsTimeLog 作业动态日志
	 */
	fun saveTimeLog(lpsTimeLog: LpsTimeLog) = timeLogs.update(lpsTimeLog)

	/**
	 * 同步船舶动态日志, 拉取后保存到本地
	 * @return 拉取到的日志条数
	 */
	suspend fun syncTimeLog(vesselId: Long) = withContext(Dispatchers.IO) {
		val array = getLpsRepo().getTimeLog(vesselId)
		// A null fetch leaves local logs untouched and yields 0. Otherwise the result is the
		// number of fetched entries.
		if (array != null) {
			timeLogs.replaceFinishedLogs(vesselId, array)
			array.length()
		} else {
			0
		}
	}

	/**
	 * 判断是否没有待上传的动态日志请求
	 * @param vesselId 船舰 id
	 */
	fun hasNoTimeLog(vesselId: Long): Boolean {
		val repo = RequestRepository
		// Adds the SetTimeLog and UpdateTimeLog counts for this vessel. The result is true only
		// when both counts are zero.
		return repo.countByTaskAndRequest(vesselId, -1, RequestType.SetTimeLog) +
				repo.countByTaskAndRequest(vesselId, -1, RequestType.UpdateTimeLog) == 0L
	}

	/**
	 * 获取期望靠泊时间
	 */
	fun getExpectBerth(vesselId: Long): LpsTimeLog {
		return timeLogs.getLatestLog(vesselId, LpsTimeLog.DataType.EXPECT_BERTH)
	}

	/**
	 * 获取期望离泊时间
	 */
	fun getExpectDeparture(vesselId: Long): LpsTimeLog {
		return timeLogs.getLatestLog(vesselId, LpsTimeLog.DataType.EXPECT_DEPARTURE)
	}

	/**
	 * 获取当前任务所有舱口的动态日志
	 * @param task 任务
	 */
	suspend fun getHatchTimeLog(task: Task) = withContext(Dispatchers.IO) {
		val map = mutableMapOf<Long, TimeLog>()
		getVesselSpaces(task.vesselId).forEach {
			// Entries are keyed by hatchId, so spaces that share a hatch collapse into one entry,
			// with the last one written kept. Each entry starts as "not started" with all four
			// times set to 0.
			map[it.hatchId] = TimeLog(it.hatchId, it.hatchName, ResUtils.getString(R.string.not_start), 0L, 0L, 0L, 0L)
		}
		timeLogs.getHatchLog(task.taskId, map).toMutableList()
	}

	/**
	 * 获取实际靠泊时间
	 */
	fun getRealBerth(vesselId: Long): LpsTimeLog {
		return timeLogs.getLatestLog(vesselId, LpsTimeLog.DataType.REAL_BERTH)
	}

	/**
	 * 获取实际离泊时间
	 */
	fun getRealDeparture(vesselId: Long): LpsTimeLog {
		return timeLogs.getLatestLog(vesselId, LpsTimeLog.DataType.REAL_DEPARTURE)
	}

	/**
	 * 获取船舶空间的动态日志
	 * @param task 当前任务
	 * @param type 空间查询条件
	 */
	fun getSpaceTimeLogs(task: Task, type: Long): List<TimeLog> {
		val map = mutableMapOf<Long, TimeLog>()
		getVesselSpaces(task.vesselId, type).forEach {
			// Same placeholder scheme, but keyed by spaceId and limited to spaces matching type.
			map[it.spaceId] = TimeLog(it.spaceId, it.spaceMultiName, ResUtils.getString(R.string.not_start), 0L, 0L, 0L, 0L)
		}
		return timeLogs.getSpaceLogs(task.taskId, type, map).toList()
	}
}
