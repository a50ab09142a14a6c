package state

/** How active something is; the order matters, as every level from [ACTIVE] on counts as active. */
enum class ActivityLevel {
    INACTIVE,
    ACTIVE,
}
