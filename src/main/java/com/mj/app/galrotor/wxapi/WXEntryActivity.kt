/*
 * Works as the entry screen for the WeChat open SDK: it starts a login or a share request chosen
 * by the "action" extra and receives the SDK's replies. onCreate registers the app and passes the
 * launching intent to handleIntent, which dispatches SDK replies to onReq and onResp; onNewIntent
 * does the same for later intents. A successful auth reply becomes a LoginMessage posted on the
 * "login" event bus topic, while an error reply is shown and the screen closes. Share content
 * comes from the extras title, description, url and dataType.
 */
package com.mj.app.galrotor.wxapi

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import app.image.helper.ImageHelper
import app.common.util.ResUtils
import app.lib.client.support.core.Bootstrap
import app.util.AlertUtil
import app.util.PageRouter
import com.mj.app.eventbus.MarsEventBus
import com.mj.app.galrotor.R
import com.mj.app.galrotor.user.bean.LoginMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.FileNotFoundException

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private val appId = "YOUR_WX_APP_ID"

    private val TAG: String = WXEntryActivity::class.java.name

    /**
     * The authorization code that comes back is read in onResp from SendAuth.Resp.
     */
    private fun login() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "snsapi_login_mars"
        api.sendReq(req)
    }

    /**
     * Assigned by regToWx in onCreate; login, sharing and onNewIntent all need it to be set first.
     */
    private lateinit var api: IWXAPI

    private fun regToWx() {
        api = WXAPIFactory.createWXAPI(this, appId, true)
        api.registerApp(appId)
        api.handleIntent(intent, this)
    }


    private fun sendToWx(msg: WXMediaMessage, toMoment: Boolean) {
        val req = SendMessageToWX.Req()
        req.transaction = "mars report"
        req.message = msg
        // The timeline scene posts to Moments, and the session scene sends to a chat.
        req.scene = if (toMoment) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }

    /**
     * With dataType 0 the url is sent as a webpage with the app icon as thumbnail, with 1 it is
     * loaded as a content URI image, and with 2 it is sent as plain text; any other value sends
     * nothing. A missing dataType reads as 0, because Bundle.getInt defaults to 0.
     */
    private fun shareFriend(toMoment: Boolean) {
        val extras = intent.extras
        if (extras != null) {
            val title = extras.getString("title")
            val description = extras.getString("description")
            val url = extras.getString("url")
            val dataType = extras.getInt("dataType")
            var data: WXMediaMessage.IMediaObject? = null
            var thumbData: ByteArray? = null
            when (dataType) {
                //网页
                0 -> {
                    val textObj = WXWebpageObject()
                    textObj.webpageUrl = url
                    data = textObj
                    val icon = ResUtils.getDrawable(R.mipmap.icon)
                    thumbData = ImageHelper.bitmapToBytes(icon.toBitmap(), false)
                }
                //图片
                1 -> {
                    // openInputStream can throw FileNotFoundException, which onCreate catches. If
                    // the stream doesn't decode to a bitmap, nothing is shared.
                    val stream = contentResolver.openInputStream(Uri.parse(url))
                    val bitmap = stream.use { BitmapFactory.decodeStream(it) } ?: return
                    val imageObject = WXImageObject(bitmap)
                    data = imageObject
                    // The thumbnail is forced to 150x150 whatever the source's aspect ratio, and
                    // it is made before the full bitmap is recycled.
                    val thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    bitmap.recycle()
                    thumbData = ImageHelper.bitmapToBytes(thumb, false)
                }
                //文字
                2 -> {
                    val textObject = WXTextObject()
                    textObject.text = url
                    data = textObject
                }
                else -> {
                    return
                }
            }
            val msg = WXMediaMessage(data)
            msg.title = title
            // Text shares have no thumbnail, so thumbData is left unset for them.
            if (thumbData != null) {
                msg.thumbData = thumbData
            }
            msg.description = description
            sendToWx(msg, toMoment)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Bootstrap.init(this)
        regToWx()
        val extras = intent.extras
        if (extras != null) {
            try {
                // 1011 starts a login, 1021 shares to a chat and 1022 shares to Moments. A missing
                // action reads as 0, so the screen just finishes.
                when (extras.getInt("action")) {
                    1011 -> {
                        login()
                    }
                    1021 -> {
                        shareFriend(toMoment = false)
                    }
                    1022 -> {
                        shareFriend(toMoment = true)
                    }
                    else -> {
                        finish()
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

        }
        Log.e(TAG, "onCreate: finish")
        // Runs on every path, so the activity closes right after sending its request. SDK replies
        // arrive later by intent and are dispatched through handleIntent.
        finish()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq) {
        // 4: message shown from WeChat
        if (req.type == 4 && req is ShowMessageFromWX.Req) {
            val extMsg = req.message.messageExt // 获取第三方数据
            try {
                // Passes the message's extra info to the splash page under the key "data"; any
                // failure is only printed.
                PageRouter.openSplash(101, bundleOf("data" to extMsg))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Any error code shows errStr and closes the screen. A successful reply that isn't an auth
     * reply, such as a share, closes without posting anything.
     */
    override fun onResp(baseResp: BaseResp) {
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            AlertUtil.showError(baseResp.errStr)
            finish()
            return
        }
        // only an auth response carries a login code
        if (baseResp !is SendAuth.Resp) {
            finish()
            return
        }
        val code = baseResp.code
        // The auth code is posted with action "wx" so that whatever subscribes to "login" can
        // finish the sign-in.
        val loginMessage = LoginMessage().setCode(code).setAction("wx")
        MarsEventBus.post("login", loginMessage)
        super.finish()
    }

}
