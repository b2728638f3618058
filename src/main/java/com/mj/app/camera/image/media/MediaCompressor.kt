/*
 * Compresses the video at the given path and returns it as a MediaData, or returns null if any
 * step throws, after printing the stack trace.
 */
package com.mj.app.camera.image.media

import com.mj.app.camera.bean.MediaData
import com.zero.smallvideorecord.model.AutoVBRMode
import com.zero.smallvideorecord.model.LocalMediaConfig
import f.q.a.g_2
import java.io.File

object MediaCompressor {


    fun compressMedia(path:String):MediaData?{
        try {
            val config = LocalMediaConfig.b_2().k(path).h(1).i(AutoVBRMode()).j(15)
                    .g()
            val onlyCompressOverBean = g_2(config).K()
            val videoPath = onlyCompressOverBean.b()
            val  file=File(videoPath)
            val  res=MediaData(videoPath, MediaData.MediaType.Video, onlyCompressOverBean.a())
            // 重命名文件为原来的名称
            if (file.renameTo(File(path))) {
                res.data=path
            }
            return res

        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }


}
