package appointments

/** A user's home address as the profile shows it. */
data class Address(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val area: String?,
    val country: String?,
    val postalCode: String?,
)
