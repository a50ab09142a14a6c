package app.ui.listeners

/** A screen that [ClickRouter]'s first kind connects when its view is clicked. */
fun interface ConnectDestination {
    fun connect()
}
