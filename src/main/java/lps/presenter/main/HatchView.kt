/*
 * An empty extension of PresenterLifecycle that declares no members of its own.
 */
package lps.presenter.main

import app.common.page.PresenterLifecycle

interface HatchView:PresenterLifecycle {

}
