/*
 * Marker view type for detail screens that adds nothing beyond ModelView.
 */
package app.task.detail.basic

import app.member.presenter.view.ModelView

interface DetailView: ModelView
