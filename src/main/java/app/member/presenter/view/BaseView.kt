/*
 * Marker that joins the LifecycleView hooks and adds no members of its own.
 */
package app.member.presenter.view

interface BaseView : LifecycleView {
}
