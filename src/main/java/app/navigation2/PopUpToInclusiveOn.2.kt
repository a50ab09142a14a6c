package app.navigation2

/**
 * Stateless singleton handed to popUpTo by NavigateToSettingsRoute.
 */
object PopUpToInclusiveOn
