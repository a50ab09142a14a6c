/*
 * Wraps a no-argument Unit function so invoking this object runs it.
 */
package app.doctor.ui

import kotlin.jvm.internal.Lambda

class ActionLambda(
    action: Function0<Unit>,
) : Lambda<Unit>(0), Function0<Unit> {
    val action: Function0<Unit> = action

    override fun invoke() {
        action.invoke()
    }
}
