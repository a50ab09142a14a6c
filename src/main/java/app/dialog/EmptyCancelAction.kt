/*
 * Shared no-op callback used when DatePickerDialog fills in a defaulted cancel action.
 */
package app.dialog

import kotlin.jvm.internal.Lambda

object EmptyCancelAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
