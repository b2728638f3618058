/*
 * Implements the empty ContactModelContract and adds no state or behaviour.
 */
package app.contact.model

class ContactModel : ContactModelContract {


}
