/*
 * Does nothing when invoked; one shared no-op for cancel callbacks.
 */
package sickleave

internal object DefaultOnCancel : () -> Unit {
    override fun invoke() = Unit
}
