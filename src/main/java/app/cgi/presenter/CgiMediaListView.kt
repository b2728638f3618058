/*
 * Bundles the TaskMediaView and FilterDetailView contracts into one view type, adding no members.
 */
package app.cgi.presenter

import app.galrotor.taskpack.detail.FilterDetailView

interface CgiMediaListView : TaskMediaView, FilterDetailView
