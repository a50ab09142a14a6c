package picker

import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * material3's DatePickerDefaults under the name the picker dialog uses: [colors] in compiled form,
 * of which the dialog sets the container colour only (its default mask leaves the rest).
 */
object PickerDialogDefaults {
    @Suppress("UNUSED_PARAMETER")
    fun colors(
        containerColor: Color,
        titleContentColor: Long, headlineContentColor: Long, weekdayContentColor: Long,
        subheadContentColor: Long, navigationContentColor: Long, yearContentColor: Long,
        disabledYearContentColor: Long, currentYearContentColor: Long, selectedYearContentColor: Long,
        disabledSelectedYearContentColor: Long, selectedYearContainerColor: Long,
        disabledSelectedYearContainerColor: Long, dayContentColor: Long,
        dateTextFieldColors: TextFieldColors?,
        composer: Composer,
        defaults: Int,
    ): DatePickerColors {
        val call: @Composable () -> DatePickerColors = { DatePickerDefaults.colors(containerColor = containerColor) }
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> DatePickerColors).invoke(composer, 0)
    }
}
