package app.ui.matisse

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

/**
 * Refuses a picked image that cannot be read: an empty or missing file would fail later in the
 * compression and upload.
 */
class MatisseImageFilter : Filter() {

    override fun constraintTypes(): Set<MimeType> = MimeType.ofImage()

    override fun filter(context: Context, item: Item): IncapableCause? {
        // The length may be unknown (-1) for some providers: only an image that can't be opened
        // or is empty is refused.
        val size = try {
            context.contentResolver.openAssetFileDescriptor(item.uri, "r")?.use { it.length } ?: 0L
        } catch (e: Exception) {
            0L
        }
        return if (size == 0L) IncapableCause(IncapableCause.TOAST, "无法读取该图片") else null
    }
}
