/*
 * Backs a grid widget with GridValue items, each drawn as an image plus a title from
 * grid_img_content_item. setGridValues swaps the whole list and notifies the widget. getView
 * reuses recycled views by reading a GridViewHolder stored in each view's tag, so every view it
 * creates must carry that tag.
 */
package app.im.chat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.GridValue

class GridImageAdapter : BaseAdapter() {
    override fun getItem(pos: Int): GridValue {
        return gridValues[pos]
    }

    val gridValues = mutableListOf<GridValue>()

    @MainThread
    fun setGridValues(data: List<GridValue>) {
        gridValues.clear()
        gridValues.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = gridValues.size

    override fun getItemId(position: Int): Long {
        // Ids are simply positions, so an item's id changes when the list is reordered.
        return position.toLong()
    }

    @SuppressLint("CutPasteId")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val value = gridValues[position]
        val holder: GridViewHolder
        val contentView = if (convertView != null) {
            // Recycled views come from the else branch, which set this tag, so the cast finds the
            // holder without calling findViewById again.
            holder = convertView.tag as GridViewHolder
            convertView
        } else {
            val inflate = LayoutInflater.from(parent.context).run {
                // Inflated with a null parent, so the layout params on the layout's root are not
                // resolved against the grid.
                inflate(R.layout.grid_img_content_item, null).also {
                    holder = GridViewHolder(it)
                    it.tag = holder
                }
            }
            inflate
        }
        // Image and title are set on every call, new or recycled, and overwrite what a reused view
        // showed before.
        ImageHelper.loadImageWithPlaceholder(value.data, holder.imageView)
        holder.titleView.text = value.title
        return contentView
    }

    inner class GridViewHolder(view: View) {
        val imageView: ImageView = view.findViewById(R.id.img)
        val titleView: TextView = view.findViewById(R.id.title)
    }
}
