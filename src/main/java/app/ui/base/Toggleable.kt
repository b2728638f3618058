/*
 * Anything that reports whether it is currently active through isActive.
 */
package app.ui.base

interface Toggleable {

    val isActive: Boolean
}
