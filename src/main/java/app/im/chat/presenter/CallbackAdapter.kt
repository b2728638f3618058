package app.im.chat.presenter

class CallbackAdapter(private val callback: (position: Int) -> Unit) :
    MessageMenuPopup.ItemClickListener {
    override fun onItemClick(position: Int) {
        callback(position)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is CallbackAdapter && callback == other.callback

    /**
     * Hashes the wrapped function, so adapters that are equal always share a hash code.
     */
    override fun hashCode(): Int = callback.hashCode()

}
