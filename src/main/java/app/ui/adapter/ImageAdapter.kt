/*
 * Shows up to nine chosen image paths, followed by an add-photo cell while there are fewer than
 * nine. The list of paths, getItemCount and onBindViewHolder all turn on the same nine-item limit.
 * Because of that, each mutator picks a notify call that keeps the cell count consistent. The
 * mutators switch to the Main dispatcher before they touch the list. A click reports the path, or
 * an empty string for the add cell, together with the adapter position at click time.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import app.image.helper.ImageHelper
import app.view.util.ViewInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    private val mDatas = mutableListOf<String>()

    private var itemClickListener: ((path: String, pos: Int) -> Unit)? = null
    private var itemLongClickListener: ((path: String, pos: Int) -> Unit)? = null

    suspend fun setData(data: List<String>) = withContext(Dispatchers.Main) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    suspend fun addData(path: String) = withContext(Dispatchers.Main) {
        mDatas.add(path)
        // While below nine, the add cell only shifts down, so a single insert is reported. Going
        // from 8 to 9 paths keeps the count at 9 cells, because the add cell is replaced by the
        // new image, so a full refresh is needed.
        if (mDatas.size < 9) {
            notifyItemInserted(mDatas.size - 1)
        } else {
            notifyDataSetChanged()
        }
    }

    suspend fun removeItem(item: String) = withContext(Dispatchers.Main) {
        val index = mDatas.indexOfFirst { it == item }
        // If the item is absent, nothing is removed, but the list is still fully refreshed.
        if (index > -1) {
            val wasFull = mDatas.size >= 9
            mDatas.remove(item)
            if (wasFull) {
                // 满9个时删除后会重新出现添加按钮，条目数不变
                notifyDataSetChanged()
            } else {
                // Below nine, the add cell remains, so exactly one cell disappears, at the removed
                // path's index.
                notifyItemRemoved(index)
            }
        } else {
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(call: (path: String, pos: Int) -> Unit) {
        itemClickListener = call
    }

    override fun getItemCount(): Int {
        // For example, 3 paths give 4 cells with the add cell last, and 9 paths give 9 cells.
        return if (mDatas.size < 9) {
            mDatas.size + 1
        } else {
            mDatas.size
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        ViewInflater.hider(holder.videoButton)
        holder.videoButton.visibility = View.GONE
        // 在可编辑的范围(最多上传9个)
        if (position == mDatas.size && mDatas.size < 9) {
            // The add cell sits at the position just past the last path, and it gets no long-click
            // handler of its own.
            ImageHelper.setImageFitCenter(holder.imageView, R.drawable.add_photo)
            holder.itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so it stays right after later
                // inserts and removals.
                itemClickListener?.invoke("", holder.adapterPosition)
            }
            return
        }
        val path = mDatas[position]
        ImageHelper.setImageFitCenter(holder.imageView, path)
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(path, holder.adapterPosition)
        }
        holder.itemView.setOnLongClickListener {
            val listener = itemLongClickListener
            if (listener != null) {
                // The long-click reports the position captured at bind time, not adapterPosition.
                listener.invoke(path, position)
                true
            } else {
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imgItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_create_dynamic_image_item, parent, false)
        return ImageViewHolder(imgItem)
    }

    class ImageViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val imageView: ImageView = rootView.findViewById(R.id.imageView)
        val videoButton: TextView = rootView.findViewById(R.id.video_button)
    }

}
