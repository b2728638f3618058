/*
 * Declares nothing itself, so any PresenterLifecycle implementer can satisfy it.
 */
package lps.presenter.main

import app.common.page.PresenterLifecycle

interface SpaceView:PresenterLifecycle {

}
