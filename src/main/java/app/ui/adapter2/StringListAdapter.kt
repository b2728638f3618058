/*
 * Shows a list of strings held by BaseListAdapter, one text row each, built through view binding.
 * Click handling is passed to the base class's bindItemClick.
 */
package app.ui.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdapterStringListBinding

class StringListAdapter : BaseListAdapter<String>() {
    /**
     * Keeps the binding, so bindItem reaches the text view without looking it up each time.
     */
    class StringViewHolder(private val binding: AdapterStringListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, value: String) {
        if (holder is StringViewHolder) {
            val binding = holder.getBinding()
            binding.text.text = value

            // Passes the row view, its position, a fixed code and the string to the base class's
            // click binding.
            bindItemClick(holder.itemView, position, 10200, value)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AdapterStringListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }


}
