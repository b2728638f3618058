/*
 * MemberListPresenter implements searchMember to open member search for its task.
 */
package app.member.presenter.view

interface SearchView : ModelView {

    fun searchMember()
}
