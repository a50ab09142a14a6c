package constants

/** The placeholder the facility list's view model starts an unused state with. */
object PlaceholderValues {
    const val DEFAULT = ""
}
