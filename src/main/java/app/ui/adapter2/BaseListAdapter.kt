/*
 * Generic RecyclerView adapter that keeps its own item list and a set of selected items. It maps
 * adapter positions onto a header block, the items and a footer type, and shows a single no-data
 * row while the list is empty. Subclasses create and bind item rows through createItemViewHolder
 * and bindItem, and bindItem receives positions already shifted past headerCount. Item views
 * report clicks through bindItemClick, which forwards them to itemClickListener. The suspend
 * mutators switch to Dispatchers.Main before touching items or selectedItems and then notify the
 * adapter.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.report.util.ReportJsonUtils
import com.mj.app.galrotor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @ClassName BaseListAdapter
 */
abstract class BaseListAdapter<T>() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 默认设置为false
    var selectMode = false
    var headerViewType: Int = 0
    /**
     * Number of leading adapter positions treated as header rows; item indices are the adapter
     * position minus this value.
     */
    var headerCount: Int = 0
    /**
     * Invoked by onCreateViewHolder for the header type; leaving it null, or returning null from
     * it, throws a RuntimeException there.
     */
    var headerCreator: ((parent: ViewGroup?) -> View?)? = null
    var footerCreator: ((parent: ViewGroup?) -> View?)? = null

    /**
     * Backing list for every position lookup; getItemList hands out this same mutable instance.
     */
    private val items: MutableList<T> = mutableListOf()

    // 允许是否进入多选模式
    var selectEnabled = true

    // 已选中的项
    private val selectedItems = mutableSetOf<T>()

    // Assignable as properties too; their setters take other JVM names than the set functions below.
    @set:JvmName("assignSelectFlagListener")
    var selectFlagListener: BaseListSelectFlagListener? = null
    @set:JvmName("assignItemClickListener")
    var itemClickListener: BaseListItemClickListener<T>? = null

    fun setItemClickListener(itemClick: BaseListItemClickListener<T>) {
        itemClickListener = itemClick
    }

    fun setSelectFlagListener(selectFlagListener: BaseListSelectFlagListener) {
        this.selectFlagListener = selectFlagListener
    }

    /**
     * Does nothing while selectEnabled is false; otherwise it starts from an empty selection,
     * tells selectFlagListener and rebinds every row.
     */
    fun enterSelectMode() {
        if (!selectEnabled){
            return
        }
        selectMode = true
        selectedItems.clear()
        selectFlagListener?.onSelectFlagChanged(selectMode)
        notifyDataSetChanged()
    }

    /**
     * Keeps selectedItems as they are and ignores selectEnabled; only a later enterSelectMode or
     * clearSelection empties the selection.
     */
    fun exitSelectMode() {
        selectMode = false
        selectFlagListener?.onSelectFlagChanged(selectMode)
        notifyDataSetChanged()
    }

    /**
     * Clears and then reuses addData, so the single full refresh comes from addData; the nested
     * withContext stays on the main dispatcher.
     */
    suspend fun setData(newData: List<T>) {
        withContext(Dispatchers.Main) {
            this@BaseListAdapter.items.clear()
            this@BaseListAdapter.addData(newData)
        }
    }

    /**
     * Only the first element equal to data, as found by indexOf, is removed; when no element
     * matches, nothing changes and nothing is notified.
     */
    suspend fun removeItem(data: T) {
        withContext(Dispatchers.Main) {
            val index = items.indexOf(data)
            val size = items.size
            if (index >= 0 && size>index){
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    suspend fun addData(newData: List<T>) {
        withContext(Dispatchers.Main) {
            this@BaseListAdapter.items.addAll(newData)
            notifyDataSetChanged()
        }
    }

    /** -------------------------- 以下为选择注意方法在，选择前需要打开[selectEnabled]-------------------- **/

    fun selectItem(item: T): Boolean {
        // Returns false when the item was already selected; no row is rebound, so the caller must
        // refresh the affected views.
        return selectedItems.add(item)
    }

    fun deselectItem(item: T): Boolean {
        return selectedItems.remove(item)
    }

    fun isSelected(item: T): Boolean {
        return selectedItems.contains(item)
    }

    /**
     * Returns a snapshot copy, so later selection changes do not show up in it.
     */
    fun getSelectedList(): List<T> {
        return selectedItems.toList()
    }

    /**
     * Toggles selection: with 5 items and 2 selected, all 5 become selected; with 5 already
     * selected, the selection is emptied; every row is rebound either way.
     */
    suspend fun selectAll() {
        withContext(Dispatchers.Main) {
            if (selectedItems.size < items.size) {
                selectedItems.clear()
                items.forEach {
                    selectedItems.add(it)
                }
            } else {
                selectedItems.clear()
            }
            notifyDataSetChanged()
        }
    }

    fun getItemList() = items

    /**------------------------------------------------------------------------------------------*/


    class BaseListHeaderFooterHolder(view: View) : RecyclerView.ViewHolder(view)

    interface BaseListItemClickListener<T> {
        fun onItemClick(type: Int, position: Int, itemData: T)
    }

    interface BaseListSelectFlagListener {
        fun onSelectFlagChanged(selectMode: Boolean)
    }

    // 预留接口
    fun onSelectStateChanged(selectMode: Boolean) {

    }

    suspend fun clearSelection() {
        withContext(Dispatchers.Main) {
            selectedItems.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike setData, this does not switch to Dispatchers.Main, so it has to be called from the
     * main thread.
     */
    fun replaceItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
/**------------------------------------------------------------------------------------------*/

    fun isDataEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * An empty list still yields one row for the no-data view; otherwise, with 4 items and
     * headerCount 1, the count is 5.
     */
    override fun getItemCount(): Int {
        if (isDataEmpty()) {
            return 1
        }
        return items.size + headerCount
    }

    val normalViewType: Int = 1
    val footerViewType: Int = 2
    val emptyViewType: Int = 3

    /**
     * The checks run in order: empty first, then header range, then the range past the items; for
     * example, with headerCount 1 and 3 items, position 0 is header and positions 1 to 3 are
     * normal.
     */
    override fun getItemViewType(position: Int): Int {
        if (isDataEmpty()) {
          return emptyViewType
        }
        if (position < headerCount) {
            return headerViewType
        }
        if (position >= headerCount + items.size) {
            return footerViewType
        }
        return normalViewType
    }

    /**
     * headerViewType is checked first, so a header type equal to another type wins; any unmatched
     * type falls through to the no-data holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val headerView = headerCreator?.invoke(parent)
            if (headerView != null) {
                return BaseListHeaderFooterHolder(headerView)
            }
            throw RuntimeException("headerView不能为空")
        }
        if (viewType == normalViewType) {
            return createItemViewHolder(parent)
        }

        if (viewType == footerViewType) {
            val footerView = footerCreator?.invoke(parent)
            if (footerView != null) {
                return BaseListHeaderFooterHolder(footerView)
            }
            throw RuntimeException("footerView不能为空")
        }
        return createEmptyViewHolder(parent)
    }

    fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BaseListEmptyHolder(
            parent,
            LayoutInflater.from(parent.context).inflate(R.layout.view_no_data, parent, false)
        )
    }

    class BaseListEmptyHolder(val parent: ViewGroup, view: View) :
        RecyclerView.ViewHolder(view) {

    }

    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: T)
    /**
     * Logs the click through ReportJsonUtils before forwarding it; with no listener set, only the
     * log happens.
     */
    fun dispatchItemClick(type: Int, position: Int, item: T) {
        ReportJsonUtils.logMessage("我点击了$position---$type")
        itemClickListener?.onItemClick(type, position, item)
    }

    fun bindItemClick(holder: View, type: Int, position: Int, item: T) {
        // The position and item are captured when the row is bound, so the click reports those
        // values until the row is bound again.
        holder.setOnClickListener {
            dispatchItemClick(type, position, item)
        }
    }

    /**
     * Header and footer holders are not bound; for items, position 3 with headerCount 1 reads
     * items[2] and passes index 2 to bindItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseListHeaderFooterHolder) {
            return
        }
        if (isDataEmpty()) {
            return
        }
        val item = items[position-headerCount]
        bindItem(holder, position-headerCount, item)
    }

    /** Whether the list is in multi-select mode, as a function and as a property. */
    fun isInSelectMode() = selectMode

    @get:JvmName("inSelectMode")
    val isInSelectMode: Boolean
        get() = selectMode

    /** The selected items, as a property. */
    @get:JvmName("selectedListValue")
    val selectedList: List<T>
        get() = getSelectedList()

    /** A click listener given as a function of (position, action code, item). */
    fun setOnItemClickListener(listener: (Int, Int, T) -> Unit) {
        // Wraps the lambda in a BaseListItemClickListener that passes type, position and item to
        // it in the order onItemClick receives them.
        itemClickListener = object : BaseListItemClickListener<T> {
            override fun onItemClick(type: Int, position: Int, itemData: T) = listener(type, position, itemData)
        }
    }
}
