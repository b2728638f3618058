/*
 * Declares an empty singleton with no members in the session package.
 */
package app.db.session

object SessionHolder
