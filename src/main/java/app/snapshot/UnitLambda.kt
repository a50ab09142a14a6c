/*
 * A single shared no-argument function object whose invoke does nothing.
 */
package app.snapshot

internal object UnitLambda : () -> Unit {
  override fun invoke() {}
}
