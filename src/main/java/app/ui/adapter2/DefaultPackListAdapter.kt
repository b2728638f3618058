/*
 * Renders TaskPackList entries as cards showing progress, remaining and total volume and piece
 * counts, and the shipping, vessel, contract and creator details of each pack. setData replaces
 * the whole list on the main thread, bindItem fills one card from packs by position, and getPack
 * lets a click handler look up the entry behind a position. Taps on the menu button, message view
 * and whole card go through bindItemClick with distinct action codes, while a tap on the circular
 * progress only toggles a hidden panel inside the card.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.getRes
import app.util.AppUtils
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.bean.task.TaskType
import com.mj.app.galrotor.common.view.viewutils.CircleProgress
import com.mj.app.galrotor.common.view.viewutils.badgeview.BadgeTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultPackListAdapter : BaseRecyclerViewAdapter() {
    private val packs = mutableListOf<TaskPackList>()

    /**
     * Runs on Dispatchers.Main because notifyDataSetChanged must be called on the UI thread; the
     * entries are copied into packs, so the caller's list is not kept.
     */
    suspend fun setData(data: MutableList<TaskPackList>) {
        withContext(Dispatchers.Main) {
            packs.clear()
            packs.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return packs.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DefaultPackViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pl_default, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DefaultPackViewHolder) {
            val pack = packs[position]
            // The finished count is drawn against the imported count as the total, both converted
            // with toInt() for the widget.
            holder.circleProgressView.setProgress(
                pack.finishTotalQty.toInt(),
                pack.importTotalQty.toInt()
            )
            // Remaining work is imported minus finished: 12.5 m³ imported and 4.25 m³ finished
            // gives 8.25 m³, and 10 pieces imported with 4 finished shows 6 pieces.
            val remainingVolume = pack.importTotalVolume - pack.finishTotalVolume
            holder.progressView.text = "${holder.itemView.context.getText(R.string.undone)}${
                AppUtils.roundDouble(
                    remainingVolume, 2
                )
            }m³/${pack.importTotalQty - pack.finishTotalQty}${R.string.pieces.getRes()}"
            // A null increment or increase is formatted as 0.0 rather than left blank.
            holder.incrementView.text = "${
                holder.itemView.context.getText(R.string.increment_increase)
            }${AppUtils.formatDecimal(pack.increment ?: 0.0)}m³/${AppUtils.formatDecimal(pack.increase ?: 0.0)}%"

            holder.maxView.text = "${
                holder.itemView.context.getText(R.string.volume_size)
            }${AppUtils.formatDecimal(pack.importTotalVolume)}m³/${pack.importTotalQty}${R.string.pieces.getRes()}"
            holder.itemTitleView.text = pack.shippingOrder
            ViewInflater.bindText(pack.vesselName + "-" + pack.voyage, holder.nameView)
            ViewInflater.bindText(pack.contractNumber, holder.itemContractView)
            holder.itemShipperView.text = pack.creatorName
            holder.shipperView.text = pack.shipper
            holder.itemSupervisorView.text = AppUtils.formatRelativeTime(pack.createTimeStamp)
            // Each tap flips secretView between GONE and VISIBLE; this is handled inside the card
            // and not passed to any click handler.
            holder.circleProgressView.setOnClickListener {
                if (holder.secretView.visibility == View.GONE) {
                    holder.secretView.visibility = View.VISIBLE
                } else {
                    holder.secretView.visibility = View.GONE
                }
            }
            // Each tappable view gets its own action code along with the position, so the menu
            // button, message view and whole card are bound with different codes.
            holder.menuButtonView.bindItemClick(position, 10201)
            holder.goMessageView.bindItemClick(position, 10211)
            holder.itemView.bindItemClick(position, 10200)
            TaskType.setTaskLab(holder.itemLabelView, pack.taskType)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside packs, so it should be called with a
     * position bound from the current list.
     */
    fun getPack(position: Int): TaskPackList {
        return packs[position]
    }

    inner class DefaultPackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val goMessageView: TextView = view.findViewById(R.id.go_message)
        val itemTitleView: TextView = view.findViewById(R.id.item_title)
        val itemLabelView: TextView = view.findViewById(R.id.item_label)
        val nameView: TextView = view.findViewById(R.id.name)
        val itemContractView: TextView = view.findViewById(R.id.item_contract)
        val itemShipperView: TextView = view.findViewById(R.id.item_shipper)
        val itemSupervisorView: TextView = view.findViewById(R.id.item_supervisor)
        val progressView: TextView = view.findViewById(R.id.progress)
        val incrementView: TextView = view.findViewById(R.id.increment)
        val maxView: TextView = view.findViewById(R.id.max)
        val shipperView: TextView = view.findViewById(R.id.shipper)
        val menuButtonView: ImageView = view.findViewById(R.id.item_menu_button)
        val circleProgressView: CircleProgress = view.findViewById(R.id.circle_progress)
        val secretView: LinearLayout = view.findViewById(R.id.secret)
        val unreadView: BadgeTextView = view.findViewById(R.id.unread)
    }
}
