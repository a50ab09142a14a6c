package ae.torvevik.pura.ui.activity

/**
 * One-off events MainViewModel sends to MainActivity through its events channel.
 */
sealed interface MainActivityEvents
