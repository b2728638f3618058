/*
 * Shows lashing materials by their materialName in an AdapterView. It is backed directly by the
 * list the caller passes in, so addMaterials, clearMaterials and setData also change that caller's
 * list.
 */
package app.lps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.LashingMaterial

class LashingMaterialAdapter (
    val materials: MutableList<LashingMaterial>
) : BaseAdapter() {

    override fun getCount(): Int {
        return materials.size
    }

    override fun getItem(position: Int): String {
        return materials[position].materialName
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun addMaterials(newData: List<LashingMaterial>) {
        materials.addAll(newData)
        this.notifyDataSetChanged()
    }

    fun clearMaterials() {
        materials.clear()
        this.notifyDataSetChanged()
    }

    /**
     * Clears and then appends, so observers are notified twice; an empty newData leaves the
     * adapter empty.
     */
    fun setData(newData: List<LashingMaterial>) {
        clearMaterials()
        addMaterials(newData)
    }

    /**
     * Reuses convertView when present and shows the name from getItem, which throws for a position
     * outside materials.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_spinner,parent,false)
        val itemTv = view.findViewById<TextView>(com.torsavio.main.R.id.item)
        itemTv.text = getItem(position)
        return view
    }

}
