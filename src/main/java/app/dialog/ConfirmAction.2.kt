package app.dialog

import app.function.Function0
import app.function.Function1
import core.Pair
import core.Unit
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import runtime.MutableState

class ConfirmAction(
    @JvmField val selectedDate: MutableState<Pair<Int, Int>>,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val onConfirm: Function1<Calendar, Unit>

) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // The day is set to 1 before the month changes. A lenient Calendar on day 31 would
        // otherwise roll a shorter month forward, for example Feb 31 becoming March.
        val calendar = Calendar.getInstance().apply { set(Calendar.DATE, 1) }
        with(calendar) {
            set(Calendar.MONTH, selectedDate.value.first)
            set(Calendar.YEAR, selectedDate.value.second)
        }
        // The dialog is dismissed before `onConfirm` receives the date.
        onDismiss()
        onConfirm(calendar)
        return Unit
    }
}
