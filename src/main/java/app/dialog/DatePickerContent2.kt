/*
 * Draws a Material 3 DatePicker driven by the caller's DatePickerState, with the mode toggle
 * hidden and colors supplied by z0_2.c.
 */
package app.dialog

import app.flow.i1_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import id.a
import id.d
import id.g
import nd.z0_2
import nd.y5_2

class DatePickerContent2(
    val dialogState: DatePickerState
) {

    @Composable
    operator fun invoke() {
        // The selection lives in dialogState, so the caller reads the picked date from that state
        // rather than from a callback. With showModeToggle false, the user cannot switch between
        // calendar and text input.
        DatePicker(
            state = dialogState,
            showModeToggle = false,
            colors = z0_2.c(
                MaterialTheme.colors.a(),
                i1_2.q().a,
                i1_2.q().a,
                i1_2.q().a,
                i1_2.q().a,
                i1_2.q().a,
                i1_2.q().a,
                MaterialTheme.colors.d(),
                MaterialTheme.colors.g(),
                i1_2.q().a,
                MaterialTheme.colors.d(),
                MaterialTheme.colors.g(),
                MaterialTheme.colors.d(),
                MaterialTheme.colors.g(),
                y5_2.c(
                    i1_2.q().a,
                    i1_2.q().a,
                    i1_2.q().a,
                    i1_2.q().a,
                    currentComposer, 0
                ),
                currentComposer, 0
            )
        )
    }
}
