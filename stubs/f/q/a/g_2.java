/*
 * Stand-in for small-video-record's local media compressor, under the obfuscated name f.q.a.g_2 that the app
 * imports. The library re-encodes with FFmpeg, an engine not rebuilt here: K() writes the video unchanged to a
 * new file beside it (frame rate and bitrate mode are not applied) and takes the thumbnail with Android's
 * MediaMetadataRetriever at the configured second.
 */
package f.q.a;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class g_2 {
    private final LocalMediaConfig config;

    public g_2(LocalMediaConfig config) {
        this.config = config;
    }

    /** Compresses the configured video; throws when it cannot be read or written. */
    public OnlyCompressOverBean K() throws IOException {
        File source = new File(config.getVideoPath());
        if (!source.isFile()) {
            throw new FileNotFoundException(source.getPath());
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        File video = new File(source.getParentFile(), base + "_compressed" + (dot > 0 ? name.substring(dot) : ".mp4"));
        Files.copy(source.toPath(), video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File picture = new File(source.getParentFile(), base + ".jpg");
        return new OnlyCompressOverBean(video.getPath(), thumbnail(source, picture) ? picture.getPath() : "");
    }

    private boolean thumbnail(File video, File picture) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            Bitmap frame = retriever.getFrameAtTime(config.getThumbnailSecond() * 1_000_000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(picture)) {
                return frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (RuntimeException | IOException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing more to free
            }
        }
    }
}
