/*
 * Ignores its argument after casting it to LoginType, throwing otherwise.
 */
package ui.credentials

import login.LoginType

internal object NoOpSignInMethodCallback : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        val method = p1 as LoginType
    }
}
