package app.usecase.validation

import validation.EmailValidator
import validation.PasswordValidator as PasswordRule

/** The password check as a use case: [validator] holds the rule; [emailExists] checks an e-mail's form. */
class PasswordValidationUseCase(val validator: PasswordRule = PasswordRule()) {
    /** True when [email] has the local@domain.tld form the forgot-password step accepts. */
    fun emailExists(email: String): Boolean = EmailValidator().validate(email)
}
