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

    suspend fun onStart() {}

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
     * The create hook as the LPS/VDS page presenters override it; BasePresenter2 runs it from
     * restoreState.
     */
    suspend fun onCreate(bundle: Bundle?)

}
