/*
 * Shows MenuData entries in a RecyclerView, each as a title and a switch. Both a switch toggle and
 * a row tap pass the bound item to the one listener set through setOnItemClickListener. setData
 * replaces all items and redraws the whole list.
 */
package com.mj.app.camera.view2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.camera.R
import app.toast.model.MenuData

class OptionAdapter:RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
    private val items: MutableList<MenuData> = mutableListOf()
    private var itemClickListener: ((MenuData) -> Unit)? = null


    fun setData(newData: List<MenuData>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }



    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]

        holder.titleView.text = item.name
        // The old listener is removed before isChecked is set; otherwise a recycled row would fire
        // the previous item's callback while its switch state is restored.
        holder.statusSwitch.setOnCheckedChangeListener(null)
        holder.statusSwitch.isChecked = item.isChecked
        // The switch's new state is ignored; the listener only receives the item, whose isChecked
        // still holds the value bound here.
        holder.statusSwitch.setOnCheckedChangeListener { _, _ ->
            itemClickListener?.invoke(item)
        }
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.setting_item,parent, false)
        return OptionViewHolder(root)
    }


    class OptionViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView: TextView = rootView.findViewById(R.id.title)
        val statusSwitch: SwitchCompat = rootView.findViewById(R.id.status)
    }

    fun setOnItemClickListener(call: (MenuData)->Unit){
        this.itemClickListener=call
    }
}
