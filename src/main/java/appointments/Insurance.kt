package appointments

/** A user's insurance card as the profile shows it: plan, numbers, expiry, card images and status. */
data class Insurance(
    val provider: String?,
    val planName: String?,
    val policyNumber: String?,
    val memberId: String?,
    val expiryDate: String?,
    val cardFrontUrl: String?,
    val cardBackUrl: String?,
    val status: String?,
)
