/*
 * Callback that hands a single true-or-false result to whoever implements it.
 */
package app.ui.adapter2

interface BooleanCallback {
    fun onResult(value: Boolean)
}
