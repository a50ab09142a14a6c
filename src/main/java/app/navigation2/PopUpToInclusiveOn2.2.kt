package app.navigation2

/**
 * Stateless singleton handed to popUpTo by NavigateToHomeRoute2.
 */
object PopUpToInclusiveOn2
