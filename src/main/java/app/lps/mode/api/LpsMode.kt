package app.lps.mode.api

import app.mars.search.TaskRepository
import app.packlist.PackListContract
import com.mj.app.galrotor.common.bean.SelectValue

/**
 * 文件名: LpsMode
 * 描述: LPS 的管理接口
 */
interface LpsMode : TaskRepository, PackListContract {

	/**
	 * 查找船舰空间的名称
	 * @param vesselId 船舰 id
	 * @return 空间名称
	 */
	suspend fun loadSpaceName(vesselId: Long): String

	/**
	 * 用关键字查询可选空间并返回 [com.mj.app.galrotor.common.bean.SelectValue] 列表
	 *
	 * @param vesselId 船舰 id
	 * @param keyword 查找关键字
	 * @return [com.mj.app.galrotor.common.bean.SelectValue] 列表
	 */
	fun listSpaceSelectValues(vesselId: Long, keyword: String): List<SelectValue>
}
