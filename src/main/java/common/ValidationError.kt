package common

/** A form field's validation error: the forms' shared field errors (INVALID_GROUP_CODE, …). */
typealias ValidationError = app.common.PhoneNumberError
