/*
 * Declares no members, and ContactModel implements it as shown.
 */
package app.contact.model

interface ContactModelContract {

}
