package app.common.page

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

/**
 * 具体的Presenter视图
 */
interface PresenterLifecycle {

    /**
     * 获取Json
     */
    fun getExtraJson(): JSONObject

    fun onDestroy()

    fun onPause()

    fun onResume()

    /**
     * BasePresenter2 saves the page cache here, so overrides should call super.
     */
    fun onStop()

    /**
     * 状态恢复(异步)
     */
    suspend fun restoreState(bundle: Bundle?)

    /**
     * 返回(异步)
     */
    suspend fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * 加载数据(异步)
     */
    suspend fun loadData()

    /**
     * 页面显示(异步): the page hands its onStart on to its presenter.
     */
    suspend fun onStart() {}
}
