/*
 * An action that takes a Long value and ignores it.
 */
package app.home

private object LongIgnoreAction : (Long) -> Unit {
  override fun invoke(value: Long) {}
}
