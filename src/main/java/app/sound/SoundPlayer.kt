package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Plays short sound effects such as the camera's shutter sound from the app's raw resources
 * through one [SoundPool]. A sound is loaded the first time it is asked for and played as soon as
 * the load completes; later calls play the loaded sound at once.
 */
object SoundPlayer {

    private var pool: SoundPool? = null
    /** Raw resource id to SoundPool sound id. */
    private val sounds = HashMap<Int, Int>()
    /** SoundPool sound ids whose load has completed. */
    private val loaded = HashSet<Int>()

    /** Plays the raw sound [resId], loading it first if this is its first use. */
    @Synchronized
    fun load(context: Context, resId: Int) {
        val soundPool = pool ?: SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build().also { created ->
                created.setOnLoadCompleteListener { sp, soundId, status ->
                    if (status == 0) {
                        synchronized(this) { loaded.add(soundId) }
                        sp.play(soundId, 1f, 1f, 1, 0, 1f)
                    }
                }
                pool = created
            }
        val soundId = sounds[resId]
        if (soundId == null) {
            sounds[resId] = soundPool.load(context.applicationContext, resId, 1)
        } else if (soundId in loaded) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
        }
    }
}
