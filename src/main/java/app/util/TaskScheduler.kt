package app.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs blocking work off the main thread and hands back an id for each job, so callers can ask
 * whether it is still running or cancel it. An id that was never handed out (such as -1) counts as
 * done.
 */
object TaskScheduler {

    private val executor = Executors.newScheduledThreadPool(4)
    private val jobs = ConcurrentHashMap<Int, Future<*>>()
    private val nextId = AtomicInteger(0)

    private fun track(future: (Int) -> Future<*>): Int {
        val id = nextId.incrementAndGet()
        jobs[id] = future(id)
        return id
    }

    /** Runs block once, as soon as a worker is free. */
    fun schedule(block: () -> Unit): Int = track { id -> executor.submit { runJob(id, block) } }

    /** Runs block once after delay ms. */
    fun scheduleDelayed(block: () -> Unit, delay: Long): Int =
        track { id -> executor.schedule({ runJob(id, block) }, delay, TimeUnit.MILLISECONDS) }

    /** Runs block after initialDelay ms and then every period ms until cancelled. */
    fun scheduleRepeating(block: () -> Unit, initialDelay: Long, period: Long): Int =
        track { executor.scheduleWithFixedDelay({ runCatching(block) }, initialDelay, period, TimeUnit.MILLISECONDS) }

    private fun runJob(id: Int, block: () -> Unit) {
        try {
            block()
        } finally {
            jobs.remove(id)
        }
    }

    fun isRunning(id: Int): Boolean = jobs[id]?.isDone == false

    fun isDone(id: Int): Boolean = !isRunning(id)

    fun cancel(id: Int) {
        jobs.remove(id)?.cancel(true)
    }
}
