/*
 * Keeps one Baidu LocationClient and copies its last known fix into one shared LocationMete that
 * the getters return. startLocation must run first: it stops any previous client, then builds,
 * configures and starts a new one. getLngLat and isInChina read through getLocation.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.LocationMete
import com.mj.app.galrotor.common.bean.PoiMeta
import app.common.util.ReportLog

@SuppressLint("StaticFieldLeak")
object LocationHelper {

    /** The object itself, for callers that write LocationHelper.instance. */
    @JvmField
    val instance = this

    /**
     * Overwritten in place by getLocation, so a caller holding it sees later fixes.
     */
    val defaultLocation = LocationMete()
    var client: LocationClient? = null

    fun getLocation(): LocationMete {
        if (client == null) {
            return defaultLocation
        }
        // With no last known fix the copy is skipped and the previous values stay.
        val b = client?.lastKnownLocation?.apply {
            defaultLocation.run {
                locationWhere = this@apply.locationWhere
                latitude = "${this@apply.latitude}"
                longitude = "${this@apply.longitude}"
                address = this@apply.addrStr ?: ""
                // Falls back to the address string when the POI list is null or empty.
                describe = this@apply.poiList?.firstOrNull()?.name ?: this@apply.addrStr
            }
        }

        if (b != null) {
            return defaultLocation
        }
        return defaultLocation
    }


    fun getPoiMetas(): List<PoiMeta> {
        val metas = mutableListOf<PoiMeta>()
        // Throws when startLocation never ran, as client is then null; no fix or no POI list gives
        // an empty list.
        client!!.lastKnownLocation?.poiList?.forEach {
            metas.add(PoiMeta(it.rank, it.id ?: "", it.name ?: "", it.tags ?: "", it.addr ?: ""))
        }
        return metas
    }

    fun getLngLat(): String {
        val location = getLocation()
        // Longitude comes first, so longitude "121.5" and latitude "31.2" give "121.5,31.2".
        return "${location.longitude},${location.latitude}"
    }

    fun startLocation() {
        client?.stop()
        client = LocationClient(MarsApplication.context)

        val locOption = LocationClientOption()
        locOption.isOpenGps
        locOption.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        locOption.setCoorType("gcj02")
        locOption.setScanSpan(1000 * 10)
        locOption.setOpenGps(true)
        locOption.isLocationNotify = true
        locOption.setIgnoreKillProcess(false)
        locOption.setEnableSimulateGps(false)
        // These replace the span and notify flag set above, so the client ends with span 0 and
        // notify off.
        locOption.isLocationNotify = false
        locOption.setScanSpan(0)
        locOption.isNeedNewVersionRgc = true
        locOption.setIsNeedAddress(true)
        locOption.setIsNeedLocationPoiList(true)
        locOption.setIsNeedAltitude(true)
        //可选，设置是否需要地址描述
        locOption.setIsNeedLocationDescribe(true)
        locOption.setWifiCacheTimeOut(1000 * 10)
        client?.locOption = locOption
        client?.start()
        ReportLog.logMessage("百度地图版本号" + client!!.version)
    }

    fun isInChina(): Boolean {
        val locationMete = getLocation()
        // Other locationWhere values fall back to the SIM country, compared exactly with "CN";
        // with no TelephonyManager the result is false.
        return when (locationMete.locationWhere) {
            1 -> false
            0 -> true
            else -> {
                val tm = MarsApplication.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                tm?.simCountryIso == "CN"
            }
        }
    }

    fun stopLocation() {
        if (client != null) {
            ReportLog.logMessage("停止定位")
            // client stays assigned after stop, so getLocation still reads its last fix.
            client?.stop()
        }
    }

}
