/*
 * View contract whose refuseData flag defaults to false.
 */
package app.galrotor.pack.view

import app.member.presenter.view.ModelView

interface PackRefuseView : ModelView {

    fun refuseData(isSecretEdit: Boolean = false)
}
