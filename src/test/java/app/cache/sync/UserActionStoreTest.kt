/*
 * Checks that user actions restored into the store come back once from takeUserActions and that a
 * second take is empty, so taking removes what it returns. AppDriver.assumeObjectBoxLoads runs
 * before any store access.
 */
package app.cache.sync

import android.app.Application
import com.mj.app.galrotor.AppDriver
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.UserAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ObjectBox store: tracked user actions are kept on the device and handed out once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserActionStoreTest {

    @Test
    fun storedActionsAreTakenOnce() {
        AppDriver.assumeObjectBoxLoads()
        MarsApplication.context = RuntimeEnvironment.getApplication()
        val store = UserActionStore.getInstance()
        val open = UserAction.Action.OpenWeb

        store.restoreActions(listOf(
            UserAction(null, MarsApplication.sessionId, open.actionType, "7", "Li", 1_700_000_000_000L,
                open.actionName, 2, "WebViewActivity", "https://company.example/web/os/terms.html")
        ))

        val taken = store.takeUserActions()
        // Only path and action type are compared; the row's other fields are not checked.
        assertEquals(listOf("WebViewActivity" to open.actionType), taken.map { it.path to it.actionType })
        assertTrue(store.takeUserActions().isEmpty())
    }
}
