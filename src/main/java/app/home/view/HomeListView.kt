/*
 * Extends BaseView with one call that hands a list adapter over.
 */
package app.home.view

import app.ui.adapter2.BaseRecyclerViewAdapter

interface HomeListView : BaseView {

    fun initList(adapter: BaseRecyclerViewAdapter)
}
