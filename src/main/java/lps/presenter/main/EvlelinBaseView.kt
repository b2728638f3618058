/*
 * Adds no members to PresenterLifecycle, so it is only that lifecycle contract.
 */
package lps.presenter.main

import app.common.page.PresenterLifecycle

interface EvlelinBaseView:PresenterLifecycle {

}
