/*
 * Holds an appointment slot's title, subtitle and selected flag as one composable lambda. Invoking
 * it renders AppointmentSlot, passing an empty string for a null subtitle. On the null-title path
 * the selected flag goes to the named `disabled` argument.
 */
package app.doctor.ui

import androidx.compose.runtime.Composable

class StatusLambda(
    changed: Int,
    title: String?,
    selected: Boolean,
    subtitle: String?,
    defaultFlag: Int,
) : @Composable () -> Unit {
    val title: String? = title
    val subtitle: String? = subtitle
    val selected: Boolean = selected
    val changed: Int = changed
    val defaultFlag: Int = defaultFlag

    @Composable
    override fun invoke() {
        // A null title takes AppointmentSlot's default time.
        if (title == null) AppointmentSlot(type = subtitle.orEmpty(), disabled = selected)
        else AppointmentSlot(title, subtitle.orEmpty(), selected)
    }
}
