/*
 * A ModelView that can also be told to refresh its content.
 */
package app.velrivo.presenter

import app.member.presenter.view.ModelView

interface BaseView: ModelView {
    fun refresh()
}
