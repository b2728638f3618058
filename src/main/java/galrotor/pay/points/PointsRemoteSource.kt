/*
 * Implements PointsApi by passing each call unchanged to a single PayNet instance: page requests
 * go to listUseRecord, and the remaining total comes from remainingPoints.
 */
package galrotor.pay.points

import app.network.PayNet
import app.points.api.PointsApi
import org.json.JSONObject

/**
 * 数据源 - 远程数据
 */
class PointsRemoteSource : PointsApi {
    private val apiService = PayNet()

    override suspend fun fetchPage(pageNo: Int, pageSize: Int): JSONObject {
        return apiService.listUseRecord(pageNo, pageSize)
    }

    override suspend fun fetchDetails(): JSONObject? {
        return apiService.remainingPoints()
    }
}
