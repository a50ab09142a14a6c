/*
 * Passes the modifier and both slots straight through to TwoSlotColumn.
 */
package app.doctor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ConstraintLayoutWrapper(modifier: Modifier, slot1: @Composable () -> Unit, slot2: @Composable () -> Unit) {
    TwoSlotColumn(modifier, slot1, slot2)
}
