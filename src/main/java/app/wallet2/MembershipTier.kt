package app.wallet2

/** The tier printed on the membership card, each with its own label. */
enum class MembershipTier {
    SILVER,
    GOLD,
    BRONZE,
}
