package ae.torvevik.pura.ui.nav

/**
 * A navigation event of the main nav host: true once the user has been logged out
 * (PuraNavLogoutCoroutine sends it, PuraNavHostEffect reacts to it).
 */
typealias UINavigationEvents = Boolean
