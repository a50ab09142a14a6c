package validation

/**
 * Password rule shown on the password screens: at least 8 characters, one uppercase letter, one
 * lowercase letter, one number and one special character.
 */
class PasswordValidator {
    fun validate(password: String): Boolean =
        password.length >= 8 &&
            password.any { it.isUpperCase() } &&
            password.any { it.isLowerCase() } &&
            password.any { it.isDigit() } &&
            password.any { !it.isLetterOrDigit() }

    /** The same rule, under the name the change-password screen asks by. */
    fun isValid(password: String): Boolean = validate(password)
}
