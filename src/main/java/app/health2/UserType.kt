package app.health2

/** The UAE Pass level under the name the sign-up screens use; one enum with [SopCode]. */
typealias UserType = SopCode
