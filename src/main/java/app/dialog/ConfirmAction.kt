package app.dialog

import androidx.compose.runtime.MutableState
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * Default no-op callback. A single instance keeps remember keys stable.
 */
object ConfirmAction : () -> Unit {
    override fun invoke() = Unit

    /**
     * The month picker's confirm callback, for callers that write
     * `ConfirmAction(selectedDate, onDismiss, onConfirm)` (was ConfirmAction.2): the picked month
     * and year (first, second of [selectedDate]) as a calendar.
     */
    operator fun invoke(
        selectedDate: MutableState<Pair<Int, Int>>,
        onDismiss: Function0<Unit>,
        onConfirm: Function1<Calendar, Unit>,
    ): () -> Unit = MonthYearConfirmAction(selectedDate, onDismiss, onConfirm)

    class MonthYearConfirmAction(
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
}
