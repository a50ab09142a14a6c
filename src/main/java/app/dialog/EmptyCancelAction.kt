package app.dialog

import app.function.Function0
import core.Unit
import kotlin.jvm.internal.Lambda

/**
 * Default cancel action used when bit 0x20 of `defaults` is set.
 */
object EmptyCancelAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
