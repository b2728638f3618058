/*
 * Declares no members of its own, so it is only a TaskView.
 */
package app.lps.presenter.contract

interface LpsTaskView : TaskView {
}
