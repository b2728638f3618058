/*
 * Views whose only requirement is the abilities of ActivityHost.
 */
package app.ui.base

interface BaseView : ActivityHost
