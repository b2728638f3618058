/*
 * Marker contract for bbs views, adding no members to LifecycleView.
 */
package app.bbs.presenter

import app.member.presenter.view.LifecycleView

interface ViewContract:LifecycleView {
}
