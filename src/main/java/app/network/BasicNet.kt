/*
 * Wraps the BasicApi Retrofit service in suspend functions that switch to Dispatchers.IO, put the
 * parameters into a map and hand the response to Net.parseRetrofitJson or Net.parseRetrofitArray.
 * The service is created lazily on first use and shared by all calls on the instance. The weather
 * request instead builds a URL from LocationHelper's location and reads it with Net.doGet. Vessel
 * creation posts raw JSON with Net.postJsonSync.
 */
package app.network

import app.location.LocationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BasicNet {
    private val basicApi by lazy { Net.createService(BasicApi::class.java) }

    //确认船型结构
    suspend fun confirmVesselStructure(taskId: Long, taskType: Int): JSONObject? {
        return withContext(Dispatchers.IO) {
            val map = hashMapOf(
                "taskId" to taskId.toString(),
                "taskType" to taskType.toString()
            )
            Net.parseRetrofitJson(
                basicApi.confirmVesselStructure(map)
            )
        }
    }


    //查询区域列表
    suspend fun getAreaList(terminalId: Long): JSONArray? {
        return withContext(Dispatchers.IO) {
            // terminalId goes in as a Long, unlike the string values in the other maps.
            Net.parseRetrofitArray(
                basicApi.getAreaList(mapOf("terminalId" to terminalId))
            )
        }
    }

    suspend fun getDiscoverList(offset: Int, pageSize: Int, newsType: Int = -1): JSONObject? {
        return withContext(Dispatchers.IO) {
            // pageNum is 1-based and derived from the offset: offset 40 with pageSize 20 gives
            // page 3, and pageSize 0 throws ArithmeticException.
            val map = mutableMapOf<String, Int>(
                "pageNum" to offset / pageSize + 1,
                "pageSize" to pageSize
            )
            // The default -1 leaves newsType out of the request.
            if (newsType > -1) {
                map["newsType"] = newsType
            }
            Net.parseRetrofitJson(
                basicApi.getNewsList(
                    map
                )
            )
        }
    }

    //检查新版本
    suspend fun getNewVersion(code: String): JSONObject? {
        return withContext(Dispatchers.IO) {
            // os is always sent as "1"; only code varies.
            val map = hashMapOf(
                "os" to "1",
                "code" to code
            )
            Net.parseRetrofitJson(
                basicApi.getNewVersion(map)
            )
        }
    }

    suspend fun getPortByNameBlurry(portName: String): JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(
                basicApi.fuzzySearchPort(
                    mapOf("portName" to portName)
                )
            )
        }
    }

    //根据码头名称模糊搜索码头
    suspend fun getTerminalByNameBlurry(portName: String, terminalName: String): JSONObject? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitJson(
                basicApi.fuzzySearchTerminal(
                    mapOf(
                        "portName" to portName,
                        "terminalName" to terminalName
                    )
                )
            )
        }
    }

    /**
     * Never returns null, because a null parse becomes an empty JSONObject; only the first page of
     * 40 entries is requested.
     */
    suspend fun getVersionList(): JSONObject {
        return withContext(Dispatchers.IO) {
            val map = hashMapOf(
                "pageNum" to 1,
                "pageSize" to 40
            )
            Net.parseRetrofitJson(
                basicApi.getVersionList(map)
            ) ?: JSONObject()
        }
    }

    suspend fun getVessel(): JSONArray? {
        return withContext(Dispatchers.IO) {
            Net.parseRetrofitArray(
                basicApi.getVesselList()
            )
        }
    }

    suspend fun getVesselInfo(v: Long): JSONObject? {
        return withContext(Dispatchers.IO) {
            val map = hashMapOf("vesselId" to v.toString())
            Net.parseRetrofitJson(
                basicApi.getVesselInfo(map)
            )
        }
    }

    //获取当前天气
    suspend fun getWeatherNow(): JSONObject? {
        val locationMete = LocationHelper.getLocation()
        // Fixed fallback coordinates, replaced only when the location has a non-empty address,
        // which getLocation copies from the last fix.
        var location = "121.477413,31.237437"
        if (locationMete.address.isNotEmpty()) {
            location = "${locationMete.longitude},${locationMete.latitude}"
        }
        val key = "YOUR_HEWEATHER_API_KEY";
        // The galrotor.backend setting (the backend stand-in) takes the weather service's place when set.
        val url = (System.getProperty("galrotor.backend") ?: "https://devapi.heweather.net/") + "v7/weather/now?location=$location&key=$key";
        // Only JSONException is caught and turned into null; a null body or a missing "now" object
        // also yields null.
        return try {
            //实况天气请求数据
            val result = Net.doGet(url)
            result?.run {
                val job = JSONObject(this)
                return@run job.optJSONObject("now")
            }
        } catch (e: JSONException) {
            null
        }
    }

    //新建或修改船舶：带 vesselId 时修改该船，返回的 data 为保存后的船舶
    suspend fun createVessel(vessel: JSONObject): JSONObject? {
        return withContext(Dispatchers.IO) {
            // The vessel JSON is sent as a string to this relative path without going through
            // basicApi.
            Net.postJsonSync(vessel.toString(), "api/basic/createVessel")
        }
    }

    suspend fun listVlsMaterials(): JSONObject? {
        return withContext(Dispatchers.IO) {
            return@withContext Net.parseRetrofitJson(
                basicApi.listVlsMaterials()
            )
        }
    }
}
