package validation

/** Checks an e-mail address against the usual local@domain.tld form. */
class EmailValidator {
    fun validate(email: String): Boolean = EMAIL.matches(email.trim())

    fun isValid(email: String): Boolean = validate(email)

    private companion object {
        val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    }
}
