package app.health2

/**
 * The UAE Pass assurance level of an account (SOP1 is the basic level), as the server sends it.
 */
enum class SopCode {
    SOP1,
    SOP2,
    SOP3;

    companion object {
        /** The level named by [value], ignoring case; an unknown name counts as SOP1. */
        fun parse(value: String): SopCode =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: SOP1
    }
}
