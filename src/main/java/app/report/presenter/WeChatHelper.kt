package app.report.presenter

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.config.AppConfig2
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.wxapi.WXEntryActivity
import com.mj.app.galrotor.wxapi.WXEntryActivity as PreWXEntryActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信工具类
 * 封装微信回调入口类切换和 WXEntryActivity 启动逻辑（登录、分享）
 */
object WeChatHelper {

    /**
     * 获取当前环境对应的微信回调 Activity Class
     * debug 环境使用 pre 包下的 WXEntryActivity，否则使用 wxapi 包下的
     *
     * @return WXEntryActivity 的 Class 对象
     */
    fun getWxEntryActivityClass(): Class<*> {
        // Login and sharing both go through this, so they always target the same entry activity.
        return if (AppConfig2.isDebug) {
            PreWXEntryActivity::class.java
        } else {
            WXEntryActivity::class.java
        }
    }

    /**
     * 微信是否已经安装
     * @return Boolean
     */
    fun isWxInstalled(): Boolean {
        // A new API object is created on every call.
        val mWxApi = WXAPIFactory.createWXAPI(MarsApplication.context, "YOUR_WX_APP_ID")
        return mWxApi.isWXAppInstalled
    }

    /**
     * 启动微信授权登录
     * 通过 startActivityForResult 启动 WXEntryActivity，传递 action = 1011 表示登录操作
     *
     * @param activity 发起登录的 Activity，用于启动目标 Activity 并接收回调
     */
    fun startWxAuth(activity: Activity) {
        // The request code equals the action, so the result can be matched to login.
        val intent = Intent().setClass(activity, getWxEntryActivityClass()).putExtra("action", 1011)
        activity.startActivityForResult(intent, 1011)
    }

    /**
     * 分享内容到微信好友或朋友圈
     *
     * @param activity 发起分享的 Activity
     * @param url 要分享的链接地址
     * @param scene 分享的数据类型
     * @param title 分享标题
     * @param desc 分享描述
     * @param isTimeline 是否分享到朋友圈（true: 朋友圈，false: 微信好友）
     * @return true 表示分享请求已发起，false 表示微信未安装无法分享
     */
    fun shareToWx(activity: Activity, url:String, scene:Int, title:String, desc:String, isTimeline:Boolean = false):Boolean = if (isWxInstalled().not()){
        // Returns false without starting any activity.
        Toast.makeText(activity, "未安装微信，请安装微信后尝试", Toast.LENGTH_SHORT).show()
        false
    }else{
        val intent = Intent().setClass(activity, getWxEntryActivityClass())
            .putExtra("action", if (isTimeline) 1022 else 1021) // 分享类型
            .putExtra("url", url) // 具体需要分享的链接
            .putExtra("dataType", scene) // 分享的数据类型
            .putExtra("title", title) // 分享内容名称
            .putExtra("description", desc) // 分享内容描述
        // The request code mirrors the action: 1021 for a friend, 1022 for the timeline. This
        // keeps share results apart from login's 1011.
        activity.startActivityForResult(intent, if (isTimeline) 1022 else 1021)
        true
    }
}
