package app.wallet2

/**
 * The wallet owner's membership tier; each tier has its own chart palette.
 */
enum class MemberType {
    PURA_APP,
    PURA_SMART,
    PURA_PLUS
}
