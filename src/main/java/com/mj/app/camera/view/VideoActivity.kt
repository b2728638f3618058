package com.mj.app.camera.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.lib.client.support.core.Bootstrap
import lib.camera.core.main.R
import lib.video.player.VideoManager

class VideoActivity : AppCompatActivity() {
  
  private lateinit var player: StandardGSYVideoPlayer
  
  override fun onBackPressed() {
    // If VideoManager handles back by returning true, the activity stays open; otherwise the
    // normal back action closes it.
    if (VideoManager.backFromWindowFull(this)) {
      return
    }
    super.onBackPressed()
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Bootstrap.applyTheme(this)
    Bootstrap.applyLocale(this)
    window.setFlags(
      WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
    setContentView(R.layout.activity_video)
    
    player = findViewById(R.id.player)
    
    
    val bundle = intent.extras ?: run {
      finish()
      return
    }
    
    val url = bundle.getString("url") ?: run {
      finish()
      return
    }
    
    player.setUpLazy(if (url.startsWith("http")) url else "file://$url", true, null, null, "")
  
    player.titleTextView.visibility = View.GONE
  
    //增加返回键监听
    player.backButton.visibility = View.VISIBLE
    player.backButton.setOnClickListener {
      finish()
    }
  
    player.fullscreenButton.setOnClickListener {
      player.startWindowFullscreen(this, false, true)
    }
    
    //播放标记
    player.setPlayTag("12343")
    //设置播放位置
    player.setPlayPosition(0)
    //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
    player.setAutoFullWithSize(true)
    //音频焦点冲突时是否释放
    player.setReleaseWhenLossAudio(false)
    //全屏动画
    player.setShowFullAnimation(true)
    //是否开启滑动调节进度
    player.setIsTouchWiget(false)

    player.startButton.callOnClick()
    
  }
  
  override fun onPause() {
    super.onPause()
    VideoManager.onPause()
  }
  
  override fun onResume() {
    super.onResume()
    VideoManager.onResume()
  }
  
  override fun onDestroy() {
    super.onDestroy()
    VideoManager.release()
  }
  
}
