package app.common

/** Why a form field was rejected, under the name [TextValue] gives it. */
typealias Medication = PhoneNumberError
