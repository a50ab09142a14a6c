package app.usecase.validation

/** The sign-in screen's name for [PasswordValidationUseCase]. */
typealias PasswordValidator = PasswordValidationUseCase
