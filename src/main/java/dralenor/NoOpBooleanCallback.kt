/*
 * Shared Boolean callback that ignores its argument; the toggle row's default.
 */
package dralenor

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
