/*
 * Shows one expandable row per hatch, with quantity, volume and weight, the matching pre values, a
 * completion bar, and a nested list of the hatch's spaces. setData switches to the main thread
 * before swapping the list, so any coroutine can call it. Each bind collapses the row and builds a
 * new EvlelinSpaceAdapter from the hatch's space field. That adapter gets whichever
 * OnSpaceClickListener is stored at bind time.
 */
package app.vds.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.vds.bean.VdsEvlelinDataDo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EvlelinHatchAdapter : BaseRecyclerViewAdapter() {

    /**
     * Adapter-owned list; setData copies the elements in, so later changes to the caller's list do
     * not reach the rows.
     */
    private val hatchList = mutableListOf<VdsEvlelinDataDo>()

    private var spaceClickListener: OnSpaceClickListener? = null

    /**
     * Clearing, refilling and the full refresh all run on Dispatchers.Main, so the item count and
     * contents change together on the UI thread.
     */
    suspend fun setData(list: List<VdsEvlelinDataDo>) = withContext(Dispatchers.Main) {
        hatchList.clear()
        hatchList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemDataCount(): Int {
        return hatchList.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.vds_discharge_schedule_hatch_item, parent, false)
        return HatchViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder !is HatchViewHolder) return

        val vsdd = hatchList[position]
        holder.hatchName.text = vsdd.hatchName + " "

        //设定gage文本内容
        holder.gageSizeText.text = "${ResUtils.getString(R.string.size)}${vsdd.quantity}"
        holder.gageVolumeText.text = "${ResUtils.getString(R.string.volume)}${AppUtils.instance.formatNumber(vsdd.volume)}"
        holder.gageWeightText.text = "${ResUtils.getString(R.string.weight)}${AppUtils.instance.formatNumber(vsdd.weight)}"

        holder.sizeText.text = "${ResUtils.getString(R.string.size)}${vsdd.preQuantity}"
        holder.volumeText.text = "${ResUtils.getString(R.string.volume)}${AppUtils.instance.formatNumber(vsdd.preVolume)}"
        holder.weightText.text = "${ResUtils.getString(R.string.weight)}${AppUtils.instance.formatNumber(vsdd.preWeight)}"

        //设定显示更多舱选icon的点击事件
        holder.spaceList.visibility = View.GONE
        // Recycled holders may arrive expanded, so the list is forced to GONE just above; this tap
        // then flips between shown and hidden.
        holder.showMoreIcon.setOnClickListener {
            if (holder.spaceList.visibility == View.VISIBLE) {
                holder.spaceList.visibility = View.GONE
            } else {
                holder.spaceList.visibility = View.VISIBLE
            }
        }
        //设定舱选的适配器
        val spaceList = vsdd.space
        // A new nested adapter is made per bind, so a listener set later reaches only rows bound
        // after that.
        val spaceAdapter = EvlelinSpaceAdapter(spaceList)
        spaceAdapter.setSpaceClickListener(spaceClickListener)
        holder.spaceList.adapter = spaceAdapter
        holder.spaceList.layoutManager = LinearLayoutManager(holder.spaceList.context)
        // 复用的视图已带有间距装饰，避免重复叠加
        if (holder.spaceList.itemDecorationCount == 0) {
            holder.spaceList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adds 35 pixels below each space row and nothing on the other sides.
                    outRect.set(0, 0, 0, 35)
                }
            })
        }
        //设定进度条
        holder.progressBar.max = vsdd.preQuantity
        // With preQuantity 0 the double division would give Infinity or NaN, so the bar and text
        // are pinned to zero.
        if (vsdd.preQuantity == 0) {
            holder.progressBar.progress = 0
            holder.progressText.text = "0%"
        } else {
            // Example: quantity 30 of preQuantity 120 fills 30 of 120 on the bar and shows 25 via
            // formatNumber; a quantity above the plan gives more than 100.
            holder.progressBar.progress = vsdd.quantity
            holder.progressText.text =
                "${AppUtils.instance.formatNumber(vsdd.quantity * 100.0 / vsdd.preQuantity)}%"
        }

        // Hands the row view, its position and the value 10200 to the base class's bindItemClick.
        bindItemClick(holder.itemView, position, 10200)
    }

    /**
     * A position outside the current list throws IndexOutOfBoundsException.
     */
    fun getHatch(position: Int): VdsEvlelinDataDo {
        return hatchList[position]
    }

    /**
     * Only stored; space rows pick it up when their hatch row is next bound.
     */
    fun setSpaceClickListener(mSpaceClickListener: OnSpaceClickListener) {
        spaceClickListener = mSpaceClickListener
    }

    /**
     * Finds each child view once per holder; every id must exist in
     * vds_discharge_schedule_hatch_item, or the non-null property throws on construction.
     */
    class HatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hatchName: TextView = view.findViewById(R.id.hatch)
        val progressBar: ContentLoadingProgressBar = view.findViewById(R.id.progress)
        val progressText: TextView = view.findViewById(R.id.progress_text)
        val volumeText: TextView = view.findViewById(R.id.volume)
        val sizeText: TextView = view.findViewById(R.id.size)
        val weightText: TextView = view.findViewById(R.id.weight)
        val gageSizeText: TextView = view.findViewById(R.id.gage_size)
        val gageVolumeText: TextView = view.findViewById(R.id.gage_volume)
        val gageWeightText: TextView = view.findViewById(R.id.gage_weight)
        val showMoreIcon: ImageView = view.findViewById(R.id.show_more)
        val spaceList: RecyclerView = view.findViewById(R.id.space)
    }
}
