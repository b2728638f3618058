/*
 * Immutable record of one points change for a user and company, with its amount, scene and
 * creation time.
 */
package com.mj.app.galrotor.common.bean

import java.util.Date

data class PointsChange(
        val id: Long,
        val amount: Int,
        val companyId: Long,
        val createTime: Date,
        val userName: String,
        val scene: String,
        val sceneDesc: String
)
