package app.usecase

/**
 * Where the sign-in screen goes after the UAE Pass code was checked: nowhere yet ([NON], the view
 * model's first value), to the sign-in of a verified UAE Pass user, or to the dialog that offers a
 * new user the sign-up.
 */
enum class BelmeTraDestination {
    NON,
    VERIFIED_USER,
    NEW_USER_DIALOG,
}
