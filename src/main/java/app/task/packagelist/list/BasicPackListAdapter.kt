/*
 * Shows TaskPackList objects as swipeable RecyclerView rows. setData replaces the whole list on
 * the main dispatcher and redraws it. bindItem fills each row's progress circle, volume and
 * quantity texts, contact fields and status label. It also wires each clickable view to the single
 * ItemActionListener with the row's position and an Int action code. SwipeStateManager is bound to
 * every row with the pack list's id as its key.
 */
package app.task.packagelist.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ResUtils
import app.databinding.ActivityPlItemBinding
import app.swipe.state.SwipeStateManager
import app.ui.adapter2.BaseRecyclerViewAdapter
import app.view.util.ViewInflater as ViewUtils
import app.util.AppUtils
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.TaskPackList
import com.mj.app.galrotor.common.view.viewutils.swipereveallayout.SwipeRevealLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BasicPackListAdapter : BaseRecyclerViewAdapter(), PackListAdapterContract {
    /**
     * This is the only list behind the row count and binding, and it is changed only inside
     * setData.
     */
    private val items = mutableListOf<TaskPackList>()
    private var itemListener: PackListAdapterContract.ItemActionListener? = null
    private val swipeHelper = SwipeStateManager()

    override fun setItemListener(listener: PackListAdapterContract.ItemActionListener) {
        itemListener = listener
    }

    override suspend fun setData(packLists: MutableList<TaskPackList>) {
        // Running the clear, add and notify together on Main lets callers reach setData from any
        // dispatcher, and the list is never seen half replaced.
        withContext(Dispatchers.Main) {
            items.clear()
            items += packLists
            notifyDataSetChanged()
        }
    }

    override fun getItemDataCount(): Int {
        return items.size
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PackListViewHolder(ActivityPlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left untouched.
        if(holder !is PackListViewHolder) return
        val pl = items[position]
        holder.binding.apply{
            circleProgress.setProgress(pl.finishTotalQty, pl.importTotalQty)
            // This local holds the volume still open, as imported minus finished through
            // roundDouble with 2; for example, 12.5 - 10.0 gives 2.5. It feeds the "undone" text
            // below. The increment label uses pl.increment instead.
            val increment = AppUtils.roundDouble(pl.importTotalVolume - pl.finishTotalVolume,2)
            // The label reads increment, then "m³/", then increase, then "%". A null increment or
            // increase is formatted as 0.0.
            this.increment.text = holder.itemView.context
                .getText(R.string.increment_increase)
                .toString() +
                    AppUtils.formatNumber(pl.increment ?: 0.0) + "m³/" +
                    AppUtils.formatNumber(pl.increase ?: 0.0) + "%"
            // The remaining pieces are imported minus finished quantity; for example, 40 imported
            // and 25 finished shows 15.
            this.progress.text =
                holder.itemView.context
                    .getText(R.string.undone).toString() +
                    increment + "m³/" +
                    (pl.importTotalQty - pl.finishTotalQty) + ResUtils.getString(R.string.pieces)
            this.max.text =
                holder.itemView.context.getText(R.string.volume_size).toString() +
                        AppUtils.formatNumber(pl.importTotalVolume) +
                        "m³/" + pl.importTotalQty + ResUtils.getString(R.string.pieces)
            itemTitle.text = pl.shippingOrder
            ViewUtils.showOrNotify(pl.vesselName + "-" + pl.voyage, name)
            ViewUtils.showOrNotify(pl.contractNumber, itemContract)
            itemShipper.text = pl.shipper
            itemSupervisor.text = pl.owner
            setPhoneClick(itemVisorPhone, pl.phone)
            ViewUtils.update(unread, pl.unread)
            // Tapping the progress circle shows or hides this row's secret view.
            circleProgress.setOnClickListener(SecretToggleListener(holder))
            // action codes handed to the item listener
            setItemClick(itemMenuButton, position, 10201)
            setItemClick(delItem, position, 10208)
            setItemClick(download, position, 10209)
            setItemClick(goMessage, position, 10211)
            setItemClick(itemVisorMore, position, 10206)
            setItemClick(itemRulerMore, position, 10207)
            setItemClick(contentView, position, 10200)
            bindStatus(holder, pl.status)
        }
        // The cast requires every item root to be a SwipeRevealLayout. The id is turned into a
        // String to key this row's swipe state.
        swipeHelper.bind(holder.itemView as SwipeRevealLayout, pl.id.toString())
    }

    private fun setPhoneClick(itemVisorPhone: View, phone: String){
        itemVisorPhone.setOnClickListener(FileNameClickListener(phone))
    }

    /**
     * The position is fixed when the row is bound. The TaskPackList that is passed is read from
     * items when the click happens. If no listener is set, the click does nothing.
     */
    private fun setItemClick(view: View, position: Int, action: Int){
        view.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                itemListener?.onItemAction(position, action, items[position])
            }
        })
    }

    /**
     * Only statuses 0 and 1 set the label. Any other value clears statusText.
     */
    private fun bindStatus(holder: PackListViewHolder, status: Int) {
        when (status) {
            0 -> {
                // 处理中状态
                holder.binding.statusText.setText(R.string.processing)
            }

            1 -> {
                // 完成状态
                holder.binding.statusText.setText(R.string.completed)
            }

            else -> holder.binding.statusText.text = ""
        }
    }

    class PackListViewHolder(val binding: ActivityPlItemBinding): RecyclerView.ViewHolder(binding.root)
    /**
     * Dials the stored phone number with the clicked view's context. The view must not be null.
     */
    class FileNameClickListener(private val phone: String): View.OnClickListener{
        override fun onClick(v: View?) {
            AppUtils.dialPhone(v!!.context, phone)
        }
    }
    /**
     * The holder is cast to PackListViewHolder, which is what bindItem passes in.
     */
    class SecretToggleListener(private val holder: RecyclerView.ViewHolder): View.OnClickListener{
        override fun onClick(view: View?) {
            val secret = (holder as PackListViewHolder).binding.secret
            if (secret.visibility == View.VISIBLE) {
                secret.visibility = View.GONE
            } else {
                secret.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The adapter returns itself because it is both the contract and the RecyclerView adapter.
     */
    override fun getBaseAdapter(): BaseRecyclerViewAdapter {
        return this
    }

}
