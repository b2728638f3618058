/*
 * Reuses the parent adapter's row binding, then hides the group tip text on each bound
 * PackageViewHolder row.
 */
package app.vds.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import app.vds.adapter.VdsGDPListAdapter as VdsPackageListAdapter

class VdsGroupTipListAdapter: VdsPackageListAdapter() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        super.bindItem(holder, position)
        if (holder !is PackageViewHolder) {
            return
        }
        holder.groupTipText.visibility = View.GONE
    }
}
