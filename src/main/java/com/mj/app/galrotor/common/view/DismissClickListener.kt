/*
 * Stateless listener that only closes the ActivityNavigator dialog it is handed.
 */
package com.mj.app.galrotor.common.view

import widget.dialog.alert.ActivityNavigator

internal object DismissClickListener : ActivityNavigator.ClickListener {

    override fun onClick(dialog: ActivityNavigator) {
        dialog.closeDialog()
    }

}
