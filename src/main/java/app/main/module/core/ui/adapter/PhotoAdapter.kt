package app.main.module.core.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R

/**
 * The proof photo grid of NewUserCreateInfoActivity: one show_photo cell per photo of map (storage key to the
 * path it is shown from), then an "add" cell last. refresh may be called from any thread.
 */
class PhotoAdapter(private val activity: Activity, var map: MutableMap<String, String>) : BaseAdapter() {

    /** The shown paths, in cell order. */
    val photos: List<String>
        get() = map.values.toList()

    fun refresh(map: MutableMap<String, String>) {
        activity.runOnUiThread {
            this.map = map
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int = map.size + 1

    override fun getItem(position: Int): Any? = photos.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.show_photo, parent, false)
        val photo = view.findViewById<ImageView>(R.id.photo)
        val path = photos.getOrNull(position)
        if (path == null) ImageHelper.loadImage(R.drawable.add_photo, photo) else ImageHelper.loadImage(photo, path)
        return view
    }
}
