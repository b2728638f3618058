/*
 * View contract for composing a dynamic: it supplies the content text, shows the image, video,
 * link and location layouts, and reports send, video and location clicks through callbacks.
 * Several setters suspend, so they must be called from coroutines.
 */
package app.bbs.dynamicview

import app.ui.adapter.ImageAdapter
import app.ui.base.ActivityHost
import com.mj.app.galrotor.common.bean.SelectValue

interface SendDynamicView : ActivityHost{
    fun getContentText(): String

     fun reSetImageList(imgAdapter:ImageAdapter)

     fun setOnSentClickListener( valueListen: () -> Unit)

    suspend fun setLinkText(value:String)

    suspend fun setLinkImage(value:String)

    public suspend fun showImageLayout()

    public suspend fun showVideoLayout()

    suspend fun setVideoData(value:String)

    public fun setVideoLayoutClick( valueListen: () -> Unit)

    public fun setOnGetLocationClickListener(valueListen:()->Unit)

    public fun setLocationText(value:String)

    public suspend fun showLocationPoiList(poiSearchItems:List<SelectValue>, itemClick:(selectItem: SelectValue)->Unit)

}
