/*
 * Fills an AdapterView from a list of MarsValue entries. Each entry's value is loaded as the item
 * image and its key becomes the label. A tap reports the item's position through an optional
 * callback.
 */
package app.report.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.image.helper.ImageHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsValue

class MarsValueAdapter(private var data: List<MarsValue>) : BaseAdapter() {
    /**
     * Null until set, so taps are ignored until then.
     */
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given, and inflates only otherwise.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.mars_menu_item, parent, false)
        val item = view.findViewById<ImageView>(com.torsavio.main.R.id.item)
        val title = view.findViewById<TextView>(io.rong.imlib.R.id.title)
        val icon = data[position].value
        ImageHelper.loadImageWithPlaceholder(icon, item)
        title.text = data[position].key
        // The listener is reset on every call so a reused view reports its current position, not
        // an old one.
        view.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        return view
    }
}
