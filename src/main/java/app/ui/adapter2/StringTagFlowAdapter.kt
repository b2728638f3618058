/*
 * Feeds a list of strings into a FlowLayout as tags, each inflated as a TextView from the tag
 * layout. The class keeps its own reference to the list it hands to TagFlowAdapter, and setData
 * refills that same list before notifyDataChanged.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mj.app.flowlayout.FlowLayout
import com.mj.app.galrotor.R
import lib.flowlayout.TagFlowAdapter

class StringTagFlowAdapter : TagFlowAdapter<String> {

    private val data: MutableList<String>

    constructor(data: MutableList<String>) : super(data) {
        this.data = data
    }

    /**
     * Marks the given positions as selected once the list is in place.
     */
    constructor(data: MutableList<String>, select: Set<Int>) : this(data) {
        selectItem(select)
    }

    override fun getItem(index: Int): String {
        println("取值为" + index)
        val size = data.size
        // An index below 0, or at or past the size, returns an empty string instead of throwing.
        // For example, size 3 and index 3 gives an empty string.
        return if (index < 0 || index >= size) "" else data[index]
    }

    override fun createView(parent: FlowLayout, position: Int, t: String): View {
        val tv = LayoutInflater.from(parent.context).inflate(R.layout.tag_item, parent, false)
                as TextView
        tv.text = t
        return tv
    }

    fun setData(list: List<String>) {
        // Clearing and refilling the same list object keeps the reference held by this class
        // valid.
        data.clear()
        data.addAll(list)
        notifyDataChanged()
    }
}
