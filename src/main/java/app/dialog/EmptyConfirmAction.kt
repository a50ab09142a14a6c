package app.dialog

import app.function.Function0
import core.Unit
import kotlin.jvm.internal.Lambda

/**
 * Default confirm action used when bit 0x10 of `defaults` is set.
 */
object EmptyConfirmAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
