/*
 * Adds a load-more request to the presenter lifecycle contract.
 */
package app.home.presenter

import app.common.page.PresenterLifecycle

interface HomeRefresher : PresenterLifecycle {
    fun loadMore()
}
