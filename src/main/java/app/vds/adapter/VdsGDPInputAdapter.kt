/*
 * Lists VdsPackageEvlelinDo records as space rows, each titled from the space and hatch names and
 * showing quantity, volume and weight. setData moves the caller's records into items on the main
 * thread, and bindItem fills a SpaceInputViewHolder from items by position. A row tap is passed to
 * the base class with code 10200, so a handler can fetch the record through getItem.
 */
package app.vds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.LpsHelper
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsPackageEvlelinDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VdsGDPInputAdapter: BaseRecyclerViewAdapter() {
    private val items = mutableListOf<VdsPackageEvlelinDo>() // 数据列表

    suspend fun setData(list : MutableList<VdsPackageEvlelinDo>){
        //在主线程刷新显示
        withContext(Dispatchers.Main){
            items.clear()
            items.addAll(list)
            // The caller's list is emptied after the copy, so a caller that keeps using it sees it
            // empty, and items holds the only list of these records.
            list.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.vds_group_space_list_item, parent, false)
        return SpaceInputViewHolder(view)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as? SpaceInputViewHolder)?:return
        val vpsd = items[position]
        // The title comes from LpsHelper.formatSpaceName, with the space name passed first and the
        // hatch name second.
        viewHolder.titleText.text = LpsHelper.instance.formatSpaceName(vpsd.spaceName,vpsd.hatchName)
        viewHolder.qtyText.text = vpsd.quantity.toString()
        viewHolder.volumeText.text = vpsd.volume.toString()
        viewHolder.weightText.text = vpsd.weight.toString()
        bindItemClick(viewHolder.itemView,position, 10200)
    }

    fun getItem(position: Int): VdsPackageEvlelinDo {
        return items[position]
    }

    class SpaceInputViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View
        val titleText: TextView
        val qtyText: TextView
        val volumeText: TextView
        val weightText: TextView

        init {
            rootView = view
            titleText = view.findViewById(R.id.item_title)
            qtyText = view.findViewById(R.id.qty)
            volumeText = view.findViewById(R.id.volume)
            weightText = view.findViewById(R.id.weight)
        }
    }

}
