/*
 * Presenter lifecycle contract that supplies the list adapter and a refresh whose first flag
 * defaults to false.
 */
package app.lps.progress.presenter

import androidx.recyclerview.widget.RecyclerView
import app.common.page.PresenterLifecycle

interface RefreshView : PresenterLifecycle{

    fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    fun refresh(first:Boolean = false)
}
