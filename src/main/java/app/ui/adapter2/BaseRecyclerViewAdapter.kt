/*
 * Position-mapping RecyclerView adapter base that holds no data of its own. Subclasses report the
 * item count through getItemDataCount and bind rows by index in bindItem. Positions split into
 * headerCount header rows followed by the data rows, and a single no-data row replaces them
 * whenever the count is zero or below. Clicks are wired per view by bindItemClick and delivered as
 * (type, position) to the handler set with setItemClickHandler.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mj.app.galrotor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var headerViewType: Int = 0
    var headerCount: Int = 0
    var headerCreator: ((parent: ViewGroup?) -> View?)? = null
    var footerCreator: ((parent: ViewGroup?) -> View?)? = null

    /**
     * Clicks are silently ignored while this is null.
     */
    private var itemClickHandler: ((type: Int, position: Int) -> Unit)? = null

    val normalViewType: Int = 1
    val footerViewType: Int = 2
    val emptyViewType: Int = 3


    /**
     * With 0 data rows this returns 1 for the no-data row; with 6 rows and headerCount 1 it
     * returns 7.
     */
    override fun getItemCount(): Int {
        if (isDataEmpty()) {
            return 1
        }
        return getItemDataCount() + headerCount
    }

    /**
     * Same order as the count: empty, header range, beyond the data rows, otherwise normal.
     */
    override fun getItemViewType(position: Int): Int {
        if (isDataEmpty()) {
            return emptyViewType
        }
        if (position < headerCount) {
            return headerViewType
        }
        if (position >= headerCount + getItemDataCount()) {
            return footerViewType
        }
        return normalViewType
    }

    /**
     * The type and position are fixed when the listener is attached, so the view has to be
     * re-bound for them to change.
     */
    fun bindItemClick(viewHolder: View, type: Int, position: Int) {
        viewHolder.setOnClickListener {
            itemClickHandler?.invoke(type, position)
        }
    }

    /**
     * A null header or footer creator, or a creator returning null, throws; any type matching none
     * of the three checks gets the no-data holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == headerViewType) {
            val headerView = headerCreator?.invoke(parent)
            if (headerView != null) {
                return BaseRecyclerHeaderFooterHolder(headerView)
            }
            throw RuntimeException("headerView不能为空")
        }
        if (viewType == normalViewType) {
            return createItemViewHolder(parent)
        }

        if (viewType == footerViewType) {
            val footerView = footerCreator?.invoke(parent)
            if (footerView != null) {
                return BaseRecyclerHeaderFooterHolder(footerView)
            }
            throw RuntimeException("footerView不能为空")
        }
        return createEmptyViewHolder(parent)
    }

    fun createEmptyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BaseRecyclerEmptyHolder(
            parent,
            LayoutInflater.from(parent.context).inflate(R.layout.view_no_data, parent, false)
        )
    }

    class BaseRecyclerEmptyHolder(val parent: ViewGroup, view: View) :
        RecyclerView.ViewHolder(view)

    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Header and footer holders stay unbound; data rows receive the adapter position minus
     * headerCount, so position 2 with one header becomes index 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseRecyclerHeaderFooterHolder) {
            return
        }
        if (isDataEmpty()) {
            return
        }
        bindItem(holder, position - headerCount)
    }

    fun setItemClickHandler(itemClickHandler: ((type: Int, position: Int) -> Unit)?) {
        this.itemClickHandler = itemClickHandler
    }

    abstract fun getItemDataCount(): Int

    /**
     * Any count of zero or below counts as empty, so a negative count also shows the no-data row.
     */
    fun isDataEmpty(): Boolean {
        return getItemDataCount() <= 0
    }

    /**
     * Fixes the header block at one row; no notify call is made, so visible rows change only on
     * the next refresh.
     */
    suspend fun setHeader(headerCreator: ((parent: ViewGroup?) -> View?)?){
        withContext(Dispatchers.Main){
            headerCount = 1
            this@BaseRecyclerViewAdapter.headerCreator = headerCreator
        }
    }

    class BaseRecyclerHeaderFooterHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * bindItemClick in the form the item views call it: view.bindItemClick(position, action), handed
     * on in the order the direct calls use (view, position, action), so handlers get (position, action).
     */
    @JvmName("bindViewItemClick")
    fun View.bindItemClick(position: Int, action: Int) = bindItemClick(this, position, action)
}
