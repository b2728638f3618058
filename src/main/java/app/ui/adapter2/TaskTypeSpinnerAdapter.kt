/*
 * Feeds a Spinner from a fixed list of TaskType entries, showing each one as its localized
 * typeName in a shared single-line row layout.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.common.util.ResUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.task.TaskType

class TaskTypeSpinnerAdapter(private val items: List<TaskType>): BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): TaskType = items[position]
    /**
     * The id is the type's numeric code, not the row position.
     */
    override fun getItemId(position: Int): Long = items[position].type.toLong()

    fun  getTypeAt(position: Int): TaskType {
        // An out-of-range position, such as a negative one, returns TaskType.LAST instead of
        // throwing.
        if (position < 0 || items.size <= position) {
            return TaskType.LAST
        }
        return items[position]
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // Reuses the recycled row when one is passed and inflates a new one only otherwise.
        val view: View = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.common_select_spinner_item, parent, false)

        val tv = view.findViewById<TextView>(R.id.item_title)
        tv.text = ResUtils.getString(getItem(position).typeName)
        return view
    }

}
