package app.search.view

import app.member.presenter.view.LifecycleView

/**
 * The SearchView interface defines methods for performing search operations and managing lifecycle events.
 */
interface SearchView : LifecycleView {

    /**
     * Searches for the given keyword.
     *
     * @param key The keyword to search for.
     */
    suspend fun searchKeyword(key: String)
}
