package components

/** A password field's validation error: the forms' shared field errors (EMPTY_PASSWORD, …). */
typealias PasswordError = app.common.PhoneNumberError
