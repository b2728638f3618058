/*
 * Feeds a Spinner with plain strings from its own items list, not from ArrayAdapter's storage,
 * which is never filled here. The count, item lookup and both row views all read items. setData
 * replaces that list on the main thread and then notifies, so every read on the UI thread sees a
 * whole list.
 */
package app.lps.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HatchSpinnerAdapter(context: Context) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {

    val items = mutableListOf<String>()

    /**
     * Suspends until the swap has run on Dispatchers.Main, so callers may invoke it from any
     * coroutine context.
     */
    suspend fun setData(data: List<String>) {
        withContext(Dispatchers.Main) {
            items.clear()
            items.addAll(data)
            this@HatchSpinnerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A position out of range gives an empty string instead of null or an exception: with 3 items,
     * both position 3 and position -1 return "".
     */
    override fun getItem(position: Int): String? {
        return if (items.size > position && position >= 0) {
            items[position]
        } else {
            ""
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        println("展示下拉")
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        val text1 = view.findViewById<TextView>(android.R.id.text1)
        text1.text = items[position]
        text1.setTextColor(Color.BLACK)
        return view
    }

    /**
     * Reuses convertView when given, and otherwise inflates the same dropdown layout as
     * getDropDownView, not the simple_spinner_item passed to the constructor. Unlike the dropdown
     * row, it leaves the text color as the layout sets it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        val text1 = view.findViewById<TextView>(android.R.id.text1)
        text1.text = items[position]
        return view
    }
}
