/*
 * Shows the spaces of one hatch as rows with quantity, volume, weight, their pre values and a
 * completion bar, with the expand icon hidden. The list is fixed at construction.
 * EvlelinHatchAdapter builds a new instance on every bind and passes in its stored listener. A tap
 * on a space row is reported only through OnSpaceClickListener, with that space and its position.
 */
package app.vds.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo

class EvlelinSpaceAdapter(data: List<VdsEvlelinDataDo>) : BaseRecyclerViewAdapter() {

    /**
     * Keeps the constructor's list without copying, so changes to it appear only after a refresh.
     */
    private var spaceList = data

    private var spaceClickListener: OnSpaceClickListener? = null

    override fun getItemDataCount(): Int {
        return spaceList.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vds_evlelin_space_item, parent, false)
        return SpaceViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder !is SpaceViewHolder) return

        val spaceData = spaceList[position]
        holder.nameText.text = spaceData.spaceName + "  "

        //设定gage文本内容
        holder.gageSizeText.text = "${ResUtils.getString(R.string.size)}${spaceData.quantity}"
        holder.gageVolumeText.text =
            "${ResUtils.getString(R.string.volume)}${AppUtils.instance.formatNumber(spaceData.volume)}"
        holder.gageWeightText.text =
            "${ResUtils.getString(R.string.weight)}${AppUtils.instance.formatNumber(spaceData.weight)}"

        holder.sizeText.text = "${ResUtils.getString(R.string.size)}${spaceData.preQuantity}"
        holder.volumeText.text =
            "${ResUtils.getString(R.string.volume)}${AppUtils.instance.formatNumber(spaceData.preVolume)}"
        holder.weightText.text =
            "${ResUtils.getString(R.string.weight)}${AppUtils.instance.formatNumber(spaceData.preWeight)}"

        // Hidden on every bind, so no space row offers the expand icon.
        holder.showMoreIcon.visibility = View.GONE

        //设定进度条
        holder.progressBar.max = spaceData.preQuantity
        // A preQuantity of 0 is pinned to 0 and "0%" to avoid an Infinity or NaN percentage; for
        // example, quantity 8 of 10 shows 80.
        if (spaceData.preQuantity == 0) {
            holder.progressBar.progress = 0
            holder.progressText.text = "0%"
        } else {
            holder.progressBar.progress = spaceData.quantity
            holder.progressText.text =
                "${AppUtils.instance.formatNumber(spaceData.quantity * 100.0 / spaceData.preQuantity)}%"
        }
        // The listener field is read at tap time, so a null listener makes the tap do nothing;
        // spaceData and position are captured at bind time.
        holder.itemView.setOnClickListener {
            spaceClickListener?.onSpaceClick(spaceData, position)
        }
    }

    /**
     * Accepts null, which turns every row tap into a no-op.
     */
    fun setSpaceClickListener(listener: OnSpaceClickListener?) {
        spaceClickListener = listener
    }

    /**
     * Finds each child view once per holder; every id must exist in vds_evlelin_space_item or
     * construction throws.
     */
    class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.hatch)
        val progressBar: ContentLoadingProgressBar = view.findViewById(R.id.progress)
        val progressText: TextView = view.findViewById(R.id.progress_text)
        val volumeText: TextView = view.findViewById(R.id.volume)
        val sizeText: TextView = view.findViewById(R.id.size)
        val weightText: TextView = view.findViewById(R.id.weight)
        val gageSizeText: TextView = view.findViewById(R.id.gage_size)
        val gageVolumeText: TextView = view.findViewById(R.id.gage_volume)
        val gageWeightText: TextView = view.findViewById(R.id.gage_weight)
        val showMoreIcon: ImageView = view.findViewById(R.id.show_more)
    }
}
