/*
 * Shows media items as images in a RecyclerView, loading each with ImageUtil.loadImageWithError.
 * Taps and long presses are reported through two optional listeners. setData may be called from
 * any coroutine, because it switches to the main thread before changing the list and redrawing.
 */
package com.mj.app.camera.view2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.camera.R
import com.mj.app.camera.bean.MediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowImageAdapter : RecyclerView.Adapter<ShowImageAdapter.PhotoViewHolder>() {
    private val mediaList = mutableListOf<MediaData>()
    private var onClickListener: ((MediaData) -> Unit)? = null
    private var onLongClickListener: ((MediaData) -> Unit)? = null

    suspend fun setData(list: List<MediaData>) {
        // The list change and notifyDataSetChanged run together on the main thread, so layout work
        // on that thread sees the new items and the change notice at the same time.
        withContext(Dispatchers.Main) {
            mediaList.clear()
            mediaList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = mediaList[position]
        ImageUtil.loadImageWithError(holder.imageView,item.data)

        holder.itemView.setOnClickListener {
            onClickListener?.invoke(mediaList[position])
        }

        // A long press is consumed, returning true, only when a listener is set; with none, false
        // lets the view treat it as unhandled.
        holder.itemView.setOnLongClickListener {
            onLongClickListener?.let {
                it(mediaList[position])
                return@setOnLongClickListener  true
            }
            return@setOnLongClickListener  false

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.show_photo,parent, false)
        return PhotoViewHolder(root)
    }


    class PhotoViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val imageView: ImageView = rootView.findViewById(R.id.photo)
    }

    fun setOnClickListener(call: (MediaData)->Unit){
        this.onClickListener=call
    }

    fun setOnLongClickListener(call: (MediaData)->Unit){
        this.onLongClickListener=call
    }
}
