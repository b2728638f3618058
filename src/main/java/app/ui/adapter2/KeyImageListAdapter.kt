/*
 * Lists SelectValue titles and reports taps as (position, action) pairs to one listener, 10200 for
 * a row and 10208 for its remove view. setData and showRemove post their changes to the main
 * thread through GlobalScope, so the list and mode update after the call returns. Once showRemove
 * runs, remove mode stays on for this adapter.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The list passed in is used directly as the backing store, so setData clears and refills that
 * same list.
 */
class KeyImageListAdapter(private val data: MutableList<SelectValue> = mutableListOf()) : RecyclerView.Adapter<KeyImageListAdapter.KeyImageViewHolder>() {
    override fun getItemCount(): Int = data.size

    private var listener:((position:Int,action:Int)->Unit)? = null

    private var removeMode = false

    /**
     * The position is captured when the row is bound; with no listener set, the tap is ignored.
     */
    fun bindClick(view: View, position: Int, action: Int) {
        view.setOnClickListener {
            listener?.invoke(position,action)
        }
    }

    fun getData(): List<SelectValue> {
        return data
    }

    fun getItem(position: Int): SelectValue {
        return data[position]
    }

    fun setData(newData: MutableList<SelectValue>) {
        GlobalScope.launch(Dispatchers.Main) {
            data.clear()
            data.addAll(newData)
            notifyDataSetChanged()
        }
    }

    fun setListener(listener:(position:Int,action:Int)->Unit) {
        this.listener = listener
    }

    fun showRemove() {
        GlobalScope.launch(Dispatchers.Main) {
            removeMode = true
            notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: KeyImageViewHolder, position: Int) {
        val value = data[position]
        holder.roleName.text = value.title
        bindClick(holder.removeView, position, 10208)
        bindClick(holder.itemView, position, 10200)
        // The remove view is shown for every row bound while removeMode is set.
        if (removeMode) {
            holder.removeView.visibility = View.VISIBLE
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyImageViewHolder {
        return KeyImageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.text_image_list_item, parent, false
            )
        )
    }

    class KeyImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val roleName: TextView = itemView.findViewById(R.id.role_name)
        val removeView: View = itemView.findViewById(R.id.role_remove)
    }
}
