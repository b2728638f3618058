/*
 * Adds a SelectAdapter hook to a BaseView screen.
 */
package app.user.view

import app.ui.adapter2.SelectAdapter

interface AdapterBindView : BaseView {
    fun setAdapter(mAdapter: SelectAdapter)
}
