package app.toast.model

/** One switch row of the camera settings: its label, the preference key it is stored under, and its state. */
class MenuData(val name: String, val key: String, var isChecked: Boolean)
