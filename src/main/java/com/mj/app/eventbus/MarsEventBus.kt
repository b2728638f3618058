/*
 * Gives typed, one-line access to LiveEventBus channels: every function looks up a channel with
 * LiveEventBus.get(key, T::class.java) and forwards to the call of the same name on it. The
 * functions come in pairs. One takes an explicit key and the other uses T's qualified class name
 * as the key, so both reach the same channel when the key equals that name. An observer added here
 * must be removed under the same key it was added with.
 */
package com.mj.app.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object MarsEventBus {
    /**
     * The default key is the reified type's full name, e.g. T = com.mj.app.Foo gives key
     * "com.mj.app.Foo". Local and anonymous classes have no qualified name, so they all fall back
     * to "def" and share one channel.
     */
    inline fun <reified T> getEventBus(key: String = T::class.qualifiedName ?: "def"): Observable<T> = LiveEventBus.get(key, T::class.java)
    inline fun <reified T> broadcast(key: String, value: T, foreground: Boolean, onlyInApp: Boolean) =
        LiveEventBus.get(key, T::class.java).broadcast(value, foreground, onlyInApp)
    inline fun <reified T> observe(key: String, owner: LifecycleOwner, observer: Observer<T>) = LiveEventBus.get(key, T::class.java).observe(owner, observer)
    /**
     * Forever observers are not tied to a lifecycle, so each one needs a matching removeObserver
     * call with the same key.
     */
    inline fun <reified T> observeForever(key: String, observer: Observer<T>) = LiveEventBus.get(key, T::class.java).observeForever(observer)
    inline fun <reified T> observeSticky(key: String, owner: LifecycleOwner, observer: Observer<T>) = LiveEventBus.get(key, T::class.java).observeSticky(owner, observer)
    inline fun <reified T> observeStickyForever(key: String, observer: Observer<T>) = LiveEventBus.get(key, T::class.java).observeStickyForever(observer)
    inline fun <reified T> post(key: String, value: T) = LiveEventBus.get(key, T::class.java).post(value)
    inline fun <reified T> postAcrossApp(key: String, value: T) = LiveEventBus.get(key, T::class.java).postAcrossApp(value)
    inline fun <reified T> postAcrossProcess(key: String, value: T) = LiveEventBus.get(key, T::class.java).postAcrossProcess(value)
    inline fun <reified T> postDelay(key: String, value: T, delay: Long) = LiveEventBus.get(key, T::class.java).postDelay(value, delay)
    inline fun <reified T> postOrderly(key: String, value: T) = LiveEventBus.get(key, T::class.java).postOrderly(value)
    inline fun <reified T> removeObserver(key: String, observer: Observer<T>) = LiveEventBus.get(key, T::class.java).removeObserver(observer)

    /**
     * From here on the key is derived from T, so post(foo) with foo: com.x.Foo also reaches
     * observers added with observe("com.x.Foo", ...). T is the static type at the call site, so a
     * Foo passed as Any goes to the kotlin.Any channel instead.
     */
    inline fun <reified T> broadcast(value: T, foreground: Boolean, onlyInApp: Boolean) =
        LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).broadcast(value, foreground, onlyInApp)
    inline fun <reified T> observe(owner: LifecycleOwner, observer: Observer<T>) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).observe(owner, observer)
    inline fun <reified T> observeForever(observer: Observer<T>) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).observeForever(observer)
    inline fun <reified T> observeSticky(owner: LifecycleOwner, observer: Observer<T>) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).observeSticky(owner, observer)
    inline fun <reified T> observeStickyForever(observer: Observer<T>) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).observeStickyForever(observer)
    inline fun <reified T> post(value: T) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).post(value)
    inline fun <reified T> postAcrossApp(value: T) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).postAcrossApp(value)
    inline fun <reified T> postAcrossProcess(value: T) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).postAcrossProcess(value)
    inline fun <reified T> postDelay(value: T, delay: Long) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).postDelay(value, delay)
    inline fun <reified T> postOrderly(value: T) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).postOrderly(value)
    /** Posts the value; observers that come later still get it, as the latest one. */
    inline fun <reified T> postLatest(value: T) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).post(value)
    /** The channel of the key, whose last value later (sticky) observers get too. */
    inline fun <reified T> withSticky(key: String): Observable<T> = LiveEventBus.get(key, T::class.java)
    /**
     * Removes from the channel named after T, so it only undoes observeForever or
     * observeStickyForever calls that were made without a key for the same T.
     */
    inline fun <reified T> removeObserver(observer: Observer<T>) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).removeObserver(observer)

    /**
     * Works like postDelay, but also passes the sender owner through to LiveEventBus along with
     * the value.
     */
    inline fun <reified T> postDelay(key: String, sender: LifecycleOwner, value: T, delay: Long) = LiveEventBus.get(key, T::class.java).postDelay(sender, value, delay)
    inline fun <reified T> postDelay(sender: LifecycleOwner, value: T, delay: Long) = LiveEventBus.get(T::class.qualifiedName ?: "def", T::class.java).postDelay(sender, value, delay)
}
