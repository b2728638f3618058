/*
 * Declares LpsCallback as an empty interface with no members to implement.
 */
package app.lps.listener

interface LpsCallback
