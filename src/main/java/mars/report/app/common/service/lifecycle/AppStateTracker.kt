package mars.report.app.common.service.lifecycle

/**
 * Counts the app's started activities, so that the Application can tell when the app comes to the
 * foreground (the first start) and goes to the background (the last stop).
 */
object AppStateTracker {

    private val started = mutableListOf<String>()

    /** True before recordStart when no activity is started yet: this start brings the app forward. */
    val isForegroundChange: Boolean
        get() = started.isEmpty()

    /** True after recordStop when no activity is left started: the app went to the background. */
    val isBackgroundChange: Boolean
        get() = started.isEmpty()

    fun recordStart(name: String) {
        started.add(name)
    }

    fun recordStop(name: String) {
        started.remove(name)
    }
}
