/*
 * Checks the search history repository against a real database under Robolectric. The app context
 * is assigned before DatabaseManager.init runs. The test saves the same content and type twice,
 * and once more under another type, and expects a search of the first type to find it once.
 */
package app.cache.sync

import android.app.Application
import app.db.session.DatabaseManager
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.HistoryCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The greenDAO store: search history saved through the app's repository is found again, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryCacheRepositoryTest {

    @Test
    fun savedSearchIsFoundOnceByItsTypeAndKey() {
        MarsApplication.context = RuntimeEnvironment.getApplication()
        DatabaseManager.init()

        HistoryCacheRepository.save(HistoryCache("EVER GIVEN", HistoryCache.Type.MarsSearch.value, ""))
        HistoryCacheRepository.save(HistoryCache("EVER GIVEN", HistoryCache.Type.MarsSearch.value, ""))
        HistoryCacheRepository.save(HistoryCache("EVER GIVEN", HistoryCache.Type.Contact.value, ""))

        // "GIVEN" is only part of the saved content, so the search matches a fragment. A single
        // result shows the duplicate and the other type's row are left out.
        val found = HistoryCacheRepository.search(HistoryCache.Type.MarsSearch, "", "GIVEN")
        assertEquals(listOf("EVER GIVEN"), found.map { it.content })
        assertEquals(HistoryCache.Type.MarsSearch.value, found[0].type)
    }
}
