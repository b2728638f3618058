/*
 * Model-backed view contract that receives search text through onSearchText.
 */
package app.member.presenter.view

interface SearchTextView : ModelView {

    fun onSearchText(text: String)
}
