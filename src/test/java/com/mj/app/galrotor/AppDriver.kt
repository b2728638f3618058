package com.mj.app.galrotor

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.objectbox.internal.NativeLibraryLoader
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** Drives the app under Robolectric as a user would: waits for its work, follows the screens it opens, reads them. */
object AppDriver {

    /** Runs the main looper (and its delayed messages) until [done] holds; the app's network and IO run meanwhile. */
    fun <T : Any> waitFor(timeoutMs: Long = 15_000, done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            if (System.currentTimeMillis() >= end) {
                // What the app's threads and the main looper were left on, to tell a stuck wait from a skipped one.
                Thread.getAllStackTraces().forEach { (t, stack) -> System.err.println("\"${t.name}\" ${t.state}\n" + stack.joinToString("") { "\tat $it\n" }) }
                Looper.getMainLooper().dump(android.util.PrintStreamPrinter(System.err), "main looper: ")
                throw IllegalStateException("timed out waiting")
            }
            Thread.sleep(20)
        }
    }

    /** The next activity that [from] (or the application) started, once it has. */
    fun nextStarted(from: Activity): Intent = waitFor {
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Opens the activity that [intent] names, as the system would. */
    fun <A : Activity> open(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Stops the calling test where ObjectBox's native library does not load: only objectbox-linux (x86_64) is served,
     * there is no objectbox-linux-arm64. The app keeps its usage tracking, IM and queue in that store.
     */
    fun assumeObjectBoxLoads() {
        val loadError = runCatching { NativeLibraryLoader.ensureLoaded() }.exceptionOrNull()
        assumeTrue(
            "ObjectBox's native library does not load on ${System.getProperty("os.arch")}: only " +
                "objectbox-linux (x86_64) is served, there is no objectbox-linux-arm64 ($loadError)",
            loadError == null
        )
    }

    /**
     * Lets the next test's Application set Glide's view tag again, as a new process would: Robolectric keeps Glide's
     * statics from test to test, and Glide refuses a new tag once an image has been loaded.
     */
    fun resetGlide() {
        com.bumptech.glide.Glide.tearDown()
        com.bumptech.glide.request.target.ViewTarget::class.java.getDeclaredField("isTagUsedAtLeastOnce")
            .apply { isAccessible = true }.setBoolean(null, false)
    }

    /**
     * Ends the queue's upload service and forgets it, its listener and its rows (the app's ObjectBox store outlives a
     * test in this JVM, and a photo whose file is gone stays queued), so that the next test's queue sends only its own.
     * A batch still being sent is let end first, while the backend still answers: a batch that fails puts its rows back.
     */
    fun stopQueueService() {
        app.queue.ReportServiceManager.finishService()
        app.queue.ReportServiceManager.setListener(null)
        app.queue.ReportServiceManager::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, null)
        val workers = app.util.TaskScheduler::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(null) as java.util.concurrent.ThreadPoolExecutor
        waitFor { true.takeIf { workers.activeCount == 0 } }
        if (runCatching { NativeLibraryLoader.ensureLoaded() }.isSuccess) {
            app.db.session.MarsBox.getInstance().get(com.mj.app.galrotor.common.bean.RequestBean::class.java).removeAll()
        }
    }

    /**
     * Has the app's next bindService of [service] create it and hand on its binder, as the system does with
     * BIND_AUTO_CREATE (Robolectric creates no service on a bind by itself).
     */
    fun <S : android.app.Service> serveBinding(service: Class<S>): S {
        val app = RuntimeEnvironment.getApplication()
        val created = Robolectric.buildService(service).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, service), created.onBind(Intent(app, service))
        )
        return created
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts a user sees in [root], in layout order. */
    fun visibleTexts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val own = (root as? TextView)?.let { listOfNotNull(it.text?.toString()?.ifBlank { it.hint?.toString() }) }.orEmpty()
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } }
        return (own + children.orEmpty()).filter { it.isNotBlank() }
    }

    /** Starts the backend stand-in with [phone] registered (password secret12) and stores its login as the app keeps it. */
    fun loggedIn(phone: String, name: String = "张三") {
        assumeObjectBoxLoads()
        // As a new install: the app's greenDAO store is opened once in this JVM (DatabaseManager) and would still list an
        // earlier test's rows, such as its task of the same name, which a tap then opened. Kept on a login again within
        // a test, while its server runs.
        if (System.getProperty(backend.MarsBackend.PROPERTY) == null && app.db.session.DatabaseManager.initialized) {
            app.db.session.DatabaseManager.getDaoSession().allDaos.forEach { it.deleteAll() }
        }
        java.util.Locale.setDefault(java.util.Locale.US)
        // The last test's calls, retried against a server that takes their port back, would carry its token; the
        // refusal logs this test's user out. They are cancelled, and the new login is stored before the server answers.
        app.network.Net.cancelAll()
        backend.MarsBackend.register(phone, "secret12", name)
        app.report.util.prefs.PrefsHelper.put("AgreeUserAgreement", true)
        app.report.util.prefs.PrefsHelper.AppPrefs.putString("login_token", backend.MarsBackend.login(phone, "secret12"))
        backend.MarsBackend.start()
        // FileProvider keeps the folders of the first app it served; a new process reads this one's.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Puts [contacts] (name to number) in the device's phone book, served as the contacts provider serves it. */
    fun phoneBook(vararg contacts: Pair<String, String>) =
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, PhoneBook(contacts))

    /** The phone book's contacts and their numbers, in the columns and under the addresses of the contacts provider. */
    private class PhoneBook(contacts: Array<out Pair<String, String>>) : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("create table contacts (${Contacts._ID} integer, ${Contacts.DISPLAY_NAME} text, ${Contacts.HAS_PHONE_NUMBER} integer)")
            execSQL("create table phones (${Phone.CONTACT_ID} integer, ${Phone.NUMBER} text)")
            contacts.forEachIndexed { i, (name, number) ->
                execSQL("insert into contacts values (?, ?, 1)", arrayOf(i + 1, name))
                execSQL("insert into phones values (?, ?)", arrayOf(i + 1, number))
            }
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            db.query(if (uri == Phone.CONTENT_URI) "phones" else "contacts", projection, selection, args, null, null, order)

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Taps the shown view whose text is [text] in [root], or its nearest parent that listens for clicks. */
    fun tapText(root: View, text: String) {
        var view: View = waitFor { findText(root, text) }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The shown text view in [root] whose text is [text]. */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        return (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }
    }

    /** The app's Excel template (assets/template.xlsx) with these rows filled in under its header, as a user fills it. */
    fun filledTemplate(vararg rows: List<Any>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipInputStream(RuntimeEnvironment.getApplication().assets.open("template.xlsx")).use { zin ->
            ZipOutputStream(out).use { zout ->
                generateSequence { zin.nextEntry }.forEach { entry ->
                    var bytes = zin.readBytes()
                    if (entry.name == "xl/worksheets/sheet1.xml") {
                        val added = rows.mapIndexed { r, row ->
                            "<row r=\"${r + 2}\">" + row.mapIndexed { c, v ->
                                val ref = "${'A' + c}${r + 2}"
                                if (v is Number) "<c r=\"$ref\"><v>$v</v></c>" else "<c r=\"$ref\" t=\"inlineStr\"><is><t>$v</t></is></c>"
                            }.joinToString("") + "</row>"
                        }.joinToString("")
                        bytes = String(bytes, Charsets.UTF_8).replace("</sheetData>", "$added</sheetData>").toByteArray()
                    }
                    zout.putNextEntry(ZipEntry(entry.name))
                    zout.write(bytes)
                    zout.closeEntry()
                }
            }
        }
        return out.toByteArray()
    }
}
