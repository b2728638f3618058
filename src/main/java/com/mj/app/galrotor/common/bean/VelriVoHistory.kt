/*
 * Holds one history record whose fields all have defaults, so it can be built empty and filled in;
 * the nested Action enum turns the stored action text into a string resource for display.
 */
package com.mj.app.galrotor.common.bean

import com.mj.app.galrotor.R

data class VelriVoHistory(
		var id: Long = 1,
		var taskId: Long = 1,
		var taskType: Int = 1,
		var plId: Long = 1,
		var waitSortedMediaId: Long = 1,
		var batchNo: Long = 1,
		var detailId: Long = 1,
		var createTimeStamp: Long = 1,
		var creatorId: Long = 1,
		var isCancel: Boolean = false,
		var relatingId: Long = 1,
		var operatorName: String = "",
		var amount: Int = 1,
		var action: String = "SORTED",
		var actionName: String = "归档",
		var shippingMark: String = "件号"
)
{
	enum class Action(val title: Int){
		DELETED(R.string.del),
		SORTED(R.string.archive);

		companion object {
			/**
			 * An unknown name such as "FOO" makes valueOf throw, so it falls back to SORTED
			 * instead of failing.
			 */
			fun getValueByName(name: String): Action{
				return try {
					Action.valueOf(name)
				}catch (e: IllegalArgumentException){
					Action.SORTED
				}
			}
		}
	}
}
