package app.dialog

/**
 * Default no-op callback. A single instance keeps remember keys stable.
 */
object ConfirmAction : () -> Unit {
    override fun invoke() = Unit
}
