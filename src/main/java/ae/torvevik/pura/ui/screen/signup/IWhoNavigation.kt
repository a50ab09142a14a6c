package ae.torvevik.pura.ui.screen.signup

import app.navigation2.Screen

/**
 * A navigation command the sign-up ViewModel sends once to the screen through its navigation
 * channel: the screen the routing use case picks, null when none is needed.
 */
typealias IWhoNavigation = Screen?
