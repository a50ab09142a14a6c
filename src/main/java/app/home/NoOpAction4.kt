/*
 * An action with no arguments that does nothing when invoked.
 */
package app.home

private object NoOpAction4 : () -> Unit {
  override fun invoke() {}
}
