/*
 * A (String) -> Unit callback that discards every value it receives.
 */
package signup.ui

internal class IgnoreStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
