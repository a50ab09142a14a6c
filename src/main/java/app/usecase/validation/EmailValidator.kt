package app.usecase.validation

/** The sign-in screen's name for [validation.EmailValidator]. */
typealias EmailValidator = validation.EmailValidator
