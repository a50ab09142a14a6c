package app.auth

/** The sign-in kind under the name the UAE Pass state uses; one enum with [login.LoginType]. */
typealias LoginType = login.LoginType
