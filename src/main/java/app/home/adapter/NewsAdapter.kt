/*
 * Backs a RecyclerView of news entries, each showing a title, a formatted time and a rounded
 * image, on top of BaseRecyclerViewAdapter. Data arrives through addData. The base class then
 * calls getItemDataCount, createItemViewHolder and bindItem for each row. Row clicks are passed as
 * positions to one optional callback, and getItem turns that position back into its entry.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.Discover
import app.util.AppUtils
import app.ui.adapter2.BaseRecyclerViewAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新闻列表发现适配器
 */
class NewsAdapter : BaseRecyclerViewAdapter() {
    private val items: MutableList<Discover> = mutableListOf()
    /**
     * Stays null until setOnItemClickListener is called. A later call replaces the earlier
     * callback.
     */
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemDataCount() = items.size
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_disconver_list, parent, false))
    }
    class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val title: TextView = view.findViewById(R.id.newsTitle)
        val time: TextView = view.findViewById(R.id.newsTime)
        val image: ImageView = view.findViewById(R.id.newsImage)
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder !is NewsViewHolder) return
        val item = items[position]
        viewHolder.title.text = item.newsTitle
        viewHolder.time.text = AppUtils.formatMinute(item.newsDate.time)
        // The image is fitted inside the view and then given 20-pixel rounded corners. No fade
        // animation is shown, so reused rows swap images at once.
        Glide.with(viewHolder.image)
            .load(item.imageLinkOne)
            .dontAnimate()
            .fitCenter()
            .transform(RoundedCorners(20))
            .into(viewHolder.image)
        // The callback is read when the click happens, not when the row is bound. A listener set
        // after binding still works, and with none set clicks do nothing.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    fun getItem(position: Int) = items[position]

    fun setOnItemClickListener(call: (position: Int) -> Unit) {
        onItemClickListener = call
    }

    /**
     * Appends to the existing items without removing duplicates, or replaces them when [replace]
     * is set. The change is made on the main thread together with the notify.
     */
    suspend fun addData(list: List<Discover>, replace: Boolean = false) {
        withContext(Dispatchers.Main) {
            if (replace) items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }
}
