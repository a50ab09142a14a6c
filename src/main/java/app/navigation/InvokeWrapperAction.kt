/*
 * Wraps a zero-argument callback in its own object, delegating each call to it.
 */
package app.navigation

import kotlin.jvm.internal.Lambda

internal class InvokeWrapperAction(
    private val action: () -> Unit,
) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
