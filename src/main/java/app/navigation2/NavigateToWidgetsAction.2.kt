package app.navigation2

/**
 * Stateless singleton passed as navigate's second argument by NavigateToLoginAction.
 */
object NavigateToWidgetsAction
