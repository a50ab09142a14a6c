/*
 * Does nothing when invoked; one shared no-op for dismiss callbacks.
 */
package sickleave

internal object DefaultOnDismiss : () -> Unit {
    override fun invoke() = Unit
}
