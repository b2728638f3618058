/*
 * Feeds a spinner with at most ten SelectValue entries, using one view builder for both the closed
 * view and the drop-down rows. setData replaces the list on the main thread and refreshes.
 * buildView reuses a binding cached in the view tag and shows the description line only when it
 * has text.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.view.util.ViewInflater
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.SelectValue
import app.databinding.SpinnerItemBinding as CommonSpinnerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoCompletionSpinnerAdapter : BaseAdapter() {

    private val items = mutableListOf<SelectValue>()

    override fun getItem(position: Int): SelectValue {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildView(position, convertView, parent)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return buildView(position, convertView, parent)
    }

    private fun buildView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.common_spinner_item, parent, false)
        // A recycled view carries its binding in the tag, so bind runs only for a freshly inflated
        // view or one whose tag holds something else.
        val binding: CommonSpinnerItemBinding = if (view.tag is CommonSpinnerItemBinding) {
            view.tag as CommonSpinnerItemBinding
        } else {
            CommonSpinnerItemBinding.bind(view)
        }
        view.tag = binding
        val item = items[position]
        binding.thirdText.text = item.title
        binding.secondText.isGone = true
        val itemDes = view.findViewById<TextView>(R.id.item_des)
        // A blank description, including one of only whitespace, hides the line so it takes no
        // space.
        if (item.des.isBlank()) {
            itemDes.isGone = true
        } else {
            itemDes.isVisible = true
            itemDes.text = item.des
        }
        ViewInflater.track(binding.secondText)
        return view
    }

    suspend fun setData(list: List<SelectValue>) {
        // The items change and notifyDataSetChanged runs on the main dispatcher, so callers may
        // call this from any coroutine context.
        withContext(Dispatchers.Main) {
            items.clear()
            // Keeps at most the first ten entries. With 25 inputs it keeps indices 0 to 9, and
            // with 3 inputs it keeps all three.
            items.addAll(list.subList(0, list.size.coerceAtMost(10)))
            notifyDataSetChanged()
        }
    }
}
