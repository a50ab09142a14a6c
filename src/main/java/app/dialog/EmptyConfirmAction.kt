/*
 * Shared no-op callback used when DatePickerDialog fills in a defaulted confirm action.
 */
package app.dialog

import kotlin.jvm.internal.Lambda

object EmptyConfirmAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
