/*
 * Shows MingleBannerInfo entries as RecyclerView items, each inflated from
 * activity_view_image_item through data binding. setData replaces the whole list on the main
 * dispatcher and redraws every item. onBindViewHolder shows the video marker only for video types,
 * shows the remark text only when it is non-empty, and loads the cover image. The click and
 * long-click lambdas are fields that are read when the event fires, so they can be set after
 * binding.
 */
package app.image.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.image.helper.ImageHelper
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.image.MediaType
import com.mj.app.galrotor.common.bean.image.MingleBannerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewImageAdapter :
        RecyclerView.Adapter<ViewImageAdapter.ImageViewHolder>() {

    private var onItemClick: ((MingleBannerInfo, Int) -> Unit)? = null
    private var onItemLongClick: ((MingleBannerInfo, Int) -> Unit)? = null
    private val items = arrayListOf<MingleBannerInfo>()

    suspend fun setData(list: List<MingleBannerInfo>) {
        // Clearing items and calling notifyDataSetChanged together on the main thread keeps the
        // count that getItemCount reports in step with what RecyclerView has drawn, so callers can
        // invoke setData from any dispatcher.
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val info = items[position]
        ViewInflater.trackExposure(holder.binding.videoButton)

        holder.binding.videoButton.visibility =
                if (MediaType.isVideo(info.type)) View.VISIBLE else View.GONE
        holder.binding.description.visibility =
                if (info.remark.isNotEmpty()) View.VISIBLE else View.GONE
        holder.binding.description.text = info.remark
        ImageHelper.setImageFitCenter(holder.binding.imageView, info.frontCover)
        holder.itemView.setOnClickListener { onItemClick?.invoke(items[position], position) }
        holder.itemView.setOnLongClickListener {
            // When no long-click handler is set, the listener returns false and the press stays
            // unconsumed; otherwise it reports the event as handled.
            onItemLongClick?.invoke(items[position], position) ?: return@setOnLongClickListener false
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.activity_view_image_item,
                        parent,
                        false
                )
        )
    }

    fun setOnItemClick(call: ((MingleBannerInfo, Int) -> Unit)) {
        onItemClick = call
    }

    class ImageViewHolder(val binding: ImageTextBinding) :
            RecyclerView.ViewHolder(binding.getRoot())
}
