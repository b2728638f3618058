/*
 * Shows TaskPackList rows as swipeable cards with progress, volumes, shipping details, a status
 * label and several tap targets. setData refills a private list on the main thread, and
 * getItemDataCount and bindItem read that list by position, so a position is only valid until the
 * next setData. bindItem formats each row's text, attaches fresh listeners, binds each tap target
 * with a fixed numeric code, and registers the row with one shared SwipeStateManager.
 */
package app.galrotor.pack.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.ActivityPlItemBinding
import app.swipe.state.SwipeStateManager
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.view.viewutils.swipereveallayout.SwipeRevealLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MmsPackListAdapter : BaseRecyclerViewAdapter() {

    /**
     * Only setData changes this list, and it does so on the main thread.
     */
    private val packList = mutableListOf<TaskPackList>()
    private val swipeHelper = SwipeStateManager()

    /**
     * Switches to Dispatchers.Main, so callers may run on any dispatcher; the list is replaced
     * wholesale and the whole RecyclerView is redrawn, with no diffing.
     */
    suspend fun setData(data: List<TaskPackList>) {
        withContext(Dispatchers.Main) {
            packList.clear()
            packList.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return packList.size
    }

    /**
     * Every row uses this one layout, and bindItem casts its root to SwipeRevealLayout, so the
     * layout's root must be that type.
     */
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = ActivityPlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackViewHolder(root)
    }

    inner class PackViewHolder(val binding: ActivityPlItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is PackViewHolder) {
            return
        }
        val shipping = packList[position]
        holder.binding.circleProgress.setProgress(shipping.finishTotalQty, shipping.importTotalQty)
        /**
         * Holds the remaining volume rounded to two places: for example, an import of 12.5 and a
         * finish of 4.25 give 8.25.
         */
        val percent =
            AppUtils.instance.roundDouble(shipping.importTotalVolume - shipping.finishTotalVolume, 2)
        val context = holder.itemView.context
        /**
         * A null increment or increase is shown as 0.0 instead of failing.
         */
        holder.binding.increment.text =
            context.getText(R.string.increment_increase).toString() +
                    AppUtils.instance.roundDouble(shipping.increment ?: 0.0) + "m³/" +
                    AppUtils.instance.roundDouble(shipping.increase ?: 0.0) + "%"
        /**
         * Shows what is left: the remaining volume, then the remaining pieces; for example, 30
         * imported and 12 finished give 18.
         */
        holder.binding.progress.text = context.getText(R.string.undone)
            .toString() + "${percent}m³/${shipping.importTotalQty - shipping.finishTotalQty}${ResUtils.getString(
            R.string.pieces
        )}"

        holder.binding.max.text = context.getText(R.string.volume_size).toString() +
                "${AppUtils.instance.roundDouble(shipping.importTotalVolume)}m³/${shipping.importTotalQty}${ResUtils.getString(
                    R.string.pieces
                )}"
        //item_title
        holder.binding.itemTitle.text = shipping.shippingOrder
        ViewInflater.instance.bindText(
            "${shipping.vesselName}-${shipping.voyage}",
            holder.binding.name
        )

        ViewInflater.instance.bindText(
            shipping.contractNumber, holder.binding.itemContract
        )
        holder.binding.itemShipper.text = shipping.shipper
        holder.binding.itemSupervisor.text = shipping.owner
        //itemVisorPhone item_visor_phone
        setPhoneClick(holder.binding.itemVisorPhone, shipping.phone)
        ViewInflater.instance.bindBadge(holder.binding.unread, shipping.unread)
        /**
         * Listeners are set anew on every bind, so a recycled view never keeps the previous row's
         * handler.
         */
        holder.binding.circleProgress.setOnClickListener(
            SecretToggleListener(holder)
        )
        /**
         * Each tap target is bound with the row's position and its own numeric code, and the seven
         * codes differ from one another.
         */
        bindItemClick(holder.binding.itemMenuButton, position, 10201)
        bindItemClick(holder.binding.delItem, position, 10208)
        bindItemClick(holder.binding.download, position, 10209)
        bindItemClick(holder.binding.goMessage, position, 10211)
        bindItemClick(holder.binding.itemVisorMore, position, 10206)
        bindItemClick(holder.binding.itemRulerMore, position, 10207)
        bindItemClick(holder.binding.contentView, position, 10200)
        bindStatus(holder, shipping.status)

        /**
         * The key is the row's id as a string; the cast throws ClassCastException if the row's
         * root is not a SwipeRevealLayout.
         */
        swipeHelper.bind(holder.itemView as SwipeRevealLayout, shipping.id.toString())
    }

    fun getItem(position: Int): TaskPackList {
        return packList[position]
    }

    class SecretToggleListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            // The cast holds because bindItem attaches this listener only to PackViewHolder rows.
            val secret = (holder as PackViewHolder).binding.secret
            // Any state other than GONE, INVISIBLE included, becomes GONE, and GONE becomes
            // VISIBLE.
            secret.visibility =
                if (secret.visibility == View.GONE) View.VISIBLE else View.GONE
        }

    }

    class PhoneClickListener(private val phone: String) : View.OnClickListener {
        override fun onClick(v: View) {
            val context = v.context
            AppUtils.instance.dialPhone(context, phone)
        }

    }

    fun setPhoneClick(view: View, phone: String) {
        view.setOnClickListener(PhoneClickListener(phone))
    }

    fun bindStatus(holder: PackViewHolder, status: Int) {
        // Text is cleared for any other status, so a recycled holder does not keep the previous
        // row's label.
        when (status) {
            0 -> holder.binding.status.setText(R.string.processing)
            1 -> holder.binding.status.setText(R.string.completed)
            else -> holder.binding.status.text = ""
        }

    }
}
