/*
 * Builds a DatePickerColors from fifteen caller-chosen values by handing them unchanged to
 * material3's DatePickerDefaults.colors, inside the caller's composition. Unlike the Text and
 * DatePicker forwarders in this package, there is no default mask, and every parameter is always
 * passed.
 */
package nd

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * material3's DatePickerDefaults under its shrunk name: [c] is colors() in compiled form with
 * the fourteen colours and the date field's colours the app sets, the rest left at their defaults.
 */
object z0_2 {
    /**
     * Each Color is passed exactly as given, with no check or substitution here. The date field's
     * colours arrive as a ready TextFieldColors.
     */
    @JvmStatic
    fun c(
        containerColor: Color,
        titleContentColor: Color,
        headlineContentColor: Color,
        weekdayContentColor: Color,
        subheadContentColor: Color,
        navigationContentColor: Color,
        yearContentColor: Color,
        selectedYearContentColor: Color,
        selectedYearContainerColor: Color,
        dayContentColor: Color,
        selectedDayContentColor: Color,
        selectedDayContainerColor: Color,
        todayContentColor: Color,
        todayDateBorderColor: Color,
        dateTextFieldColors: TextFieldColors,
        composer: Composer,
        changed: Int,
    ): DatePickerColors {
        // DatePickerDefaults.colors is composable, so it has to be called from a composable; the
        // lambda gives it that context.
        val call: @Composable () -> DatePickerColors = {
            DatePickerDefaults.colors(
                containerColor = containerColor,
                titleContentColor = titleContentColor,
                headlineContentColor = headlineContentColor,
                weekdayContentColor = weekdayContentColor,
                subheadContentColor = subheadContentColor,
                navigationContentColor = navigationContentColor,
                yearContentColor = yearContentColor,
                selectedYearContentColor = selectedYearContentColor,
                selectedYearContainerColor = selectedYearContainerColor,
                dayContentColor = dayContentColor,
                selectedDayContentColor = selectedDayContentColor,
                selectedDayContainerColor = selectedDayContainerColor,
                todayContentColor = todayContentColor,
                todayDateBorderColor = todayDateBorderColor,
                dateTextFieldColors = dateTextFieldColors,
            )
        }
        // The lambda is invoked with the caller's composer and 0 in place of changed, and the
        // colours object it builds is returned to the caller.
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> DatePickerColors).invoke(composer, 0)
    }
}
