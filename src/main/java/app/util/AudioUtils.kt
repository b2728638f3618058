package app.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import java.io.File

/**
 * Voice messages of the IM chat: records from the microphone into an AAC file in the app's cache,
 * reads a recording's length, and plays one back (one at a time).
 */
object AudioUtils {

    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var player: MediaPlayer? = null

    /** Starts a new recording; false when the microphone could not be opened. */
    @Synchronized
    fun startRecord(context: Context): Boolean {
        stopRecord()
        val file = File(context.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val r = MediaRecorder()
        return try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(file.path)
            r.prepare()
            r.start()
            recorder = r
            recordFile = file
            true
        } catch (e: Exception) {
            e.printStackTrace()
            r.release()
            false
        }
    }

    /** Stops the recording and returns its file path, or null when none was running. */
    @Synchronized
    fun stopRecord(): String? {
        val r = recorder ?: return null
        recorder = null
        val path = recordFile?.path
        recordFile = null
        return try {
            r.stop()
            path
        } catch (e: Exception) {
            // Stopped before any audio was written: the file is unusable.
            e.printStackTrace()
            null
        } finally {
            r.release()
        }
    }

    /** The length of an audio file in milliseconds (0 when it cannot be read). */
    fun getDuration(file: File): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    /** Plays [file], stopping any playback before it; [onComplete] runs when it has played to the end. */
    @Synchronized
    fun play(file: File, onComplete: () -> Unit) {
        player?.release()
        val p = MediaPlayer()
        player = p
        try {
            p.setDataSource(file.path)
            p.setOnCompletionListener {
                it.release()
                if (player === it) player = null
                onComplete()
            }
            p.prepare()
            p.start()
        } catch (e: Exception) {
            e.printStackTrace()
            p.release()
            player = null
            onComplete()
        }
    }
}
