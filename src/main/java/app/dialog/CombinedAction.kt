/*
 * Chains two no-argument actions into one callback that runs the first and then the second.
 */
package app.dialog

import kotlin.jvm.internal.Lambda

class CombinedAction(
    @JvmField val firstAction: Function0<Unit>,
    @JvmField val secondAction: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        firstAction()
        secondAction()
        return Unit
    }
}
