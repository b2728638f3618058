/*
 * Shows a horizontal list of menu entries in a focusable popup placed above an anchor view. The
 * constructor inflates the layout, wires the list and adapter, and routes each click through
 * dismissal and then the listener. showBelow measures the content and computes the offset.
 */
package app.im.chat.presenter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavio.main.R

class MessageMenuPopup(val activity: Activity, val menuItems: List<Int>, callback: ItemClickListener) {
    private val contentView: View
    private var popupWindow: PopupWindow

    init {
        // Inflated without a root, so the popup's WRAP_CONTENT size applies instead.
        contentView = LayoutInflater.from(activity).inflate(com.mj.app.galrotor.R.layout.im_chat_message_menu_pop, null)
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.animationStyle = R.style.MenuAnimationFade
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.list)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(MenuItemDecoration())
        recyclerView.itemAnimator = DefaultItemAnimator()
        val adapter = MenuAdapter()
        recyclerView.adapter = adapter
        adapter.setItems(menuItems.toMutableList())
        adapter.setOnItemClickListener {
            // The popup is dismissed before the listener gets the clicked value.
            dismissPopup()
            callback.onItemClick(it)
        }

        popupWindow.animationStyle = R.style.MenuAnimationFade
        popupWindow.setOnDismissListener(NoOpDismissListener.instance)
    }


    fun dismissPopup() {
        popupWindow.dismiss()
    }

    /**
     * 显示在父视图上方
     * @param parent 父视图
     */
    fun showBelow(parent: View) {
        // Unspecified measure specs give the content's natural height, which is needed because the
        // view is not laid out yet.
        contentView.measure(0, 0)
        // 计算弹窗偏移量：
        // -parent.height -> 抵消父视图的高度（PopupWindow 默认从父布局下方弹出）
        // -contentView.measuredHeight -> 再向上偏移弹窗自身的高度（确保弹窗完全在父视图上方）
        var offsetY = -parent.height - contentView.measuredHeight
        println("界面长度" + parent.height)
        println("偏移长度" + offsetY)

        // For a parent 120 high and content 80 high, offsetY is -200 and the shift is -230, which
        // leaves the popup's bottom 30 pixels above the parent's top.
        popupWindow.showAsDropDown(parent, 0, offsetY - 30, Gravity.CENTER_VERTICAL)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
