package app.dialog

/** Which buttons a message dialog shows: the positive one, the negative one, or both. */
enum class ButtonVariant {
    POSITIVE,
    NEGATIVE,
    BOTH,
}
