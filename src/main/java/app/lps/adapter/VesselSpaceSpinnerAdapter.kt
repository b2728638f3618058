/*
 * Backs a spinner with VesselSpace objects while the spinner itself sees only their spaceMultiName
 * strings. The list lives in spaces and is replaced through setSpaces. getCount, getItem and both
 * view builders read that list instead of ArrayAdapter's own storage, and getSpace returns the
 * full object for a selected position.
 */
package app.lps.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.mj.app.galrotor.common.bean.vessel.VesselSpace

class VesselSpaceSpinnerAdapter(ctx: Context) : ArrayAdapter<String>(ctx, android.R.layout.simple_spinner_item) {

    override fun getItem(position: Int): String {
        return spaces[position].spaceMultiName
    }
    
    fun getSpace(position: Int): VesselSpace {
        return spaces[position]
    }

    override fun getCount(): Int {
        return spaces.size
    }

    val spaces = mutableListOf<VesselSpace>()
    fun setSpaces(spaces: List<VesselSpace>) {
        this.spaces.clear()
        this.spaces.addAll(spaces)
        notifyDataSetChanged()
    }

    /**
     * Reuses convertView when one is given, otherwise inflates the platform dropdown item layout;
     * the text color is set to black.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // 自定义下拉项的视图
        println("展示下拉")
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        }

        // 获取选项的 TextView 并设置文本
        val textView = view!!.findViewById<TextView>(android.R.id.text1)
        textView.text = spaces[position].spaceMultiName
        textView.setTextColor(Color.BLACK)
        // 返回自定义的下拉项视图
        return view
    }
    /**
     * The closed spinner uses the same dropdown item layout as the open list but keeps that
     * layout's default text color.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        }

        // 获取选项的 TextView 并设置文本
        val textView = view!!.findViewById<TextView>(android.R.id.text1)
        textView.text = spaces[position].spaceMultiName
        return view
    }

    /**
     * Ids are plain positions, so an id refers to whatever space holds that index after a
     * setSpaces call.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
