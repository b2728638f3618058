/*
 * Adds nothing to the BaseView from app.member.presenter.view, not app.ui.base.
 */
package app.contact.presenter

import app.member.presenter.view.BaseView

interface ContactInfoContract : BaseView {

}
