/*
 * Merges the model view, task holder and terminal holder contracts into one view type.
 */
package app.vds.discharge.contract

import app.member.presenter.view.ModelView
import app.common.page.TaskHolder
import app.common.page.TerminalHolder

interface TerminalTaskView : ModelView, TaskHolder, TerminalHolder
