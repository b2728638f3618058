/*
 * RecyclerView adapter for MingleBannerInfo media entries, each bound through ImageTextBinding2
 * with a cover image, a file name, an optional remark and a video button. setData, addData and
 * removeByPath switch to the main dispatcher before they change the list and notify. setItem and
 * getData run on whatever thread calls them. The click and long-click handlers look up the entry
 * by the holder's current adapter position, so they report the right entry even after inserts or
 * removals made since the row was bound.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.view.util.ViewInflater as ExposureTracker
import app.databinding.ImageTextBinding2
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OverallMediaAdapter : RecyclerView.Adapter<OverallMediaAdapter.OverallMediaViewHolder>() {

    class OverallMediaViewHolder(val binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * getData hands out this same list, so any change a caller makes through it skips the
     * adapter's notifications.
     */
    private val items: MutableList<MingleBannerInfo> = mutableListOf()
    private var onItemClickListener: ((bannerInfo: MingleBannerInfo, index: Int) -> Unit)? = null
    private var onItemLongClickListener: ((bannerInfo: MingleBannerInfo, index: Int) -> Unit)? =
        null

    fun setOnItemClickListener(call: ((bannerInfo: MingleBannerInfo, index: Int) -> Unit)) {
        onItemClickListener = call
    }

    fun setOnItemLongClickListener(call: ((bannerInfo: MingleBannerInfo, index: Int) -> Unit)) {
        onItemLongClickListener = call
    }

    fun setItem(bannerInfo: MingleBannerInfo, index: Int) {
        // The index must already exist, because set on an out-of-range index throws. The whole
        // list is redrawn, not just the replaced row.
        items[index] = bannerInfo
        notifyDataSetChanged()
    }

    fun getData(): MutableList<MingleBannerInfo> {
        return items
    }

    /**
     * @param data 数据源
     */
    public suspend fun setData(data: List<MingleBannerInfo>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * 添加一个数据源
     */
    public suspend fun addData(info: MingleBannerInfo) {
        withContext(Dispatchers.Main) {
            items.add(info)
            // After the add, lastIndex is the new element's position. For example, a list of size
            // 3 becomes size 4 and position 3 is reported as inserted.
            notifyItemInserted(items.lastIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverallMediaViewHolder {
        val itemView = DataBindingUtil.inflate<ImageTextBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.activity_overall_media_item,
            parent,
            false
        )
        return OverallMediaViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OverallMediaViewHolder, position: Int) {
        val item = items[position]
        holder.binding.videoButton                  // 是否显示视频
            .apply {
                ExposureTracker.track(this)
                // Video entries show the button. All other types drop it from the layout entirely.
                visibility = if (MediaType.isVideo(item.type)) View.VISIBLE else View.GONE
            }

        holder.binding.description                   // 文件备注
            .apply {
                // An empty remark collapses the description, so no blank line is left under the
                // item.
                visibility =
                    if (item.remark.isNotEmpty()) View.VISIBLE else View.GONE
                text = item.remark  // 文件备注
            }
        holder.binding.fileName.text = item.fileName
        ImageHelper.setImageFitCenter(holder.binding.imageView, item.frontCover)

        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // NO_POSITION means the holder is being removed or has not been laid out yet, and the
            // tap is ignored in that case.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(items[index], index)
        }

        holder.itemView.setOnLongClickListener {
            // The long press is reported as handled only when a handler is set. With no handler
            // the method returns false, so the press counts as not consumed.
            if (null != onItemLongClickListener) {
                val index = holder.adapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onItemLongClickListener?.invoke(items[index], index)
                }
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    public suspend fun removeByPath(path: String) {
        withContext(Dispatchers.Main) {
            // Only the first entry whose path matches is removed, and other entries with the same
            // path stay.
            val position = items.indexOfFirst {
                it.path == path
            }
            // A path that is not in the list leaves it unchanged and sends no notification.
            if (position < 0) return@withContext
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
