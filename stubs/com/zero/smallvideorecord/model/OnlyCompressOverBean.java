/*
 * Stand-in for small-video-record's compression result (com.zero.smallvideorecord.model), which is not served
 * here: b() is the compressed video's path, a() the thumbnail picture's path ("" when none was taken).
 */
package com.zero.smallvideorecord.model;

public class OnlyCompressOverBean {
    private final String videoPath;
    private final String picPath;

    public OnlyCompressOverBean(String videoPath, String picPath) {
        this.videoPath = videoPath;
        this.picPath = picPath;
    }

    public String a() {
        return picPath;
    }

    public String b() {
        return videoPath;
    }
}
