/*
 * Keeps an in-memory list of captured pictures and videos and creates timestamped output files for
 * new ones. Adding always stores the item; the Boolean result only reports whether there is still
 * room below MAX_COUNT.
 */
package com.mj.app.camera.view2

import com.mj.app.camera.bean.MediaData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object MediaRepository {
    private val  mediaList= mutableListOf<MediaData>()


    /**
     * 添加图片，若返回 false 则表示达到最大数量
     * @param path String
     * @return Boolean
     */
    fun addPicture(path:String):Boolean{
        return addMedia(MediaData(path, MediaData.MediaType.Picture))
    }

    /**
     * 添加媒体，若返回 false 则表示达到最大数量
     * @param data MediaData
     * @return Boolean
     */
    fun addMedia(data: MediaData):Boolean{
        // The item is added even when the limit is reached. Once MAX_COUNT items are stored the
        // call returns false, so callers must check the result rather than expect the add to be
        // refused.
        mediaList.add(data)
        return mediaList.size<MAX_COUNT
    }

    /**
     * 添加视频，若返回 false 则表示达到最大数量
     * @param path String
     * @return Boolean
     */
    fun addVideo(path: String):Boolean{
        return addMedia(MediaData(path, MediaData.MediaType.Video))
    }

    fun release(){

    }

    fun getLastMedia(): MediaData {
        return mediaList.last()
    }

    private fun createOutputFile(suffix:String): File {
        val format = SimpleDateFormat("yyyy-MM-dd@HH-mm-ss-SS", Locale.getDefault())
        // The file is named by the current time in this pattern plus the suffix, inside
        // outputDir().
        val file = File(outputDir(), format.format(System.currentTimeMillis()) + "." + suffix)
        if (file.parentFile == null || !file.parentFile!!.exists()) {
            file.parentFile?.mkdirs()
        }
        return file
    }
    
    /**
     * 创建图片文件
     * @return File
     */
    fun createImageFile():File{
        return createOutputFile(ImageUtil.imageSuffix)
    }

    /**
     * 创建视频文件
     * @return File
     */
    fun createVideoFile():File{
        return createOutputFile("mp4")
    }

    /**
     * Returns the live list rather than a copy, so later adds and clears show through it.
     */
    fun getMediaList(): List<MediaData> {
        return mediaList
    }


    /**
     * 拷贝一份数据，并清除原来的数据
     */
    fun copyMediaList(): List<MediaData> {
        // Copies before clearing, so the returned list keeps the items while the repository starts
        // empty.
        val list= mutableListOf<MediaData>()
        list.addAll(mediaList)
        clearMedia()
        return list
    }

    fun removeMedia(data: MediaData) {
        mediaList.remove(data)
    }

    fun removeMediaByPath(data: String) {
        val  m=mediaList.firstOrNull{it.data==data}?:return
        mediaList.remove(m)
    }

    fun clearMedia() {
        mediaList.clear()
    }

}
