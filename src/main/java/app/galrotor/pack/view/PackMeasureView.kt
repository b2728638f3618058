/*
 * Marker contract that adds nothing to FilterDetailView.
 */
package app.galrotor.pack.view

import app.galrotor.taskpack.detail.FilterDetailView

interface PackMeasureView : FilterDetailView {
}
