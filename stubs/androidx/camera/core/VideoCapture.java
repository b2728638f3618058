package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Stand-in for the old CameraX video use case androidx.camera.core.VideoCapture, which the served
 * CameraX 1.5.3 no longer has. Its successor (camera-video's final VideoCapture with a Recorder)
 * can only record as the use case that is bound itself, which this class cannot be, so this is a
 * plain stand-in without a video pipeline: CameraX refuses to bind it (IllegalArgumentException,
 * after which CameraActivity binds photo and preview alone), and a recording ends in onError.
 */
public final class VideoCapture extends UseCase {
    private static final int ERROR_NO_VIDEO_PIPELINE = 1;

    private VideoCapture() {
        super((UseCaseConfig<VideoCapture>) () -> OptionsBundle.emptyBundle());
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        throw new IllegalArgumentException("VideoCapture stand-in: no video pipeline to bind");
    }

    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        executor.execute(() -> callback.onError(ERROR_NO_VIDEO_PIPELINE,
                "video recording is not available", null));
    }

    public void stopRecording() {
    }

    /** Gets the end of a recording. */
    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    /** The result of a saved recording. */
    public static final class OutputFileResults {
        private OutputFileResults() {
        }
    }

    /** Where a recording is to be saved. */
    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** Takes the recording settings; with no video pipeline here they have no effect. */
    public static final class Builder {
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setMaxResolution(Size size) {
            return this;
        }

        public Builder setVideoFrameRate(int rate) {
            return this;
        }

        public Builder setBitRate(int bitRate) {
            return this;
        }

        public Builder setIFrameInterval(int seconds) {
            return this;
        }

        public Builder setAudioBitRate(int bitRate) {
            return this;
        }

        public Builder setAudioSampleRate(int sampleRate) {
            return this;
        }

        public Builder setAudioChannelCount(int count) {
            return this;
        }

        public Builder setAudioRecordSource(int source) {
            return this;
        }

        public Builder setAudioMinBufferSize(int size) {
            return this;
        }

        public Builder setSurfaceOccupancyPriority(int priority) {
            return this;
        }

        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}
