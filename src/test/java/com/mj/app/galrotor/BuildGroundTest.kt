/*
 * Checks under Robolectric, with a plain Application, that the app's package name and app_name
 * resolve from its resources, and that SQLHelper stores a crash row, reads it back and deletes it.
 */
package com.mj.app.galrotor

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.torsavio.main.sql.SQLHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ground of the build: the app's resources apk, its manifest and the SQLite runtime under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildGroundTest {

    @Test
    fun crashLogIsStoredAndReadBackWithTheAppsResources() {
        // With the plain Application that @Config names, none of the app's own startup runs before
        // these checks.
        val context = RuntimeEnvironment.getApplication()
        assertEquals("com.mj.app.galrotor", context.packageName)
        assertEquals("Mars", context.getString(R.string.app_name))

        val sql = SQLHelper(context)
        sql.addCrash(mapOf("who" to "SplashActivity", "errorType" to "NullPointerException", "crashTime" to "2026-12-17"))
        val rows = sql.getAllCrash()
        assertEquals(1, rows.size)
        assertEquals("NullPointerException", rows[0]["errorType"])
        // delete is expected to report one row, the crash just added; the empty read after it
        // confirms the table is clear.
        assertEquals(1, sql.delete())
        assertEquals(0, sql.getAllCrash().size)
    }
}
