package app.usecase.validation

import validation.PasswordValidator as PasswordRule

/** The password check as a use case: [validator] holds the rule. */
class PasswordValidationUseCase(val validator: PasswordRule = PasswordRule())
