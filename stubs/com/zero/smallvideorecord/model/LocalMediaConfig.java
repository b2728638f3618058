/*
 * Stand-in for small-video-record's LocalMediaConfig (com.zero.smallvideorecord.model), which is not served
 * here: what to compress (the video's path) and how. b_2 is the builder under the name the app calls it by:
 * k = video path, h = second at which the thumbnail is taken, i = bitrate mode, j = frame rate, g = build.
 */
package com.zero.smallvideorecord.model;

public class LocalMediaConfig {
    private final String videoPath;
    private final int thumbnailSecond;
    private final AutoVBRMode mode;
    private final int frameRate;

    private LocalMediaConfig(b_2 builder) {
        videoPath = builder.videoPath;
        thumbnailSecond = builder.thumbnailSecond;
        mode = builder.mode;
        frameRate = builder.frameRate;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getThumbnailSecond() {
        return thumbnailSecond;
    }

    public AutoVBRMode getMode() {
        return mode;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public static class b_2 {
        private String videoPath;
        private int thumbnailSecond;
        private AutoVBRMode mode;
        private int frameRate;

        public b_2 k(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public b_2 h(int thumbnailSecond) {
            this.thumbnailSecond = thumbnailSecond;
            return this;
        }

        public b_2 i(AutoVBRMode mode) {
            this.mode = mode;
            return this;
        }

        public b_2 j(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public LocalMediaConfig g() {
            return new LocalMediaConfig(this);
        }
    }
}
