/*
 * Forwards the modifier, physician, liked flag and callback unchanged to DoctorListItem, adding no
 * layout.
 */
package app.doctor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Physician

@Composable
fun ConstraintLayoutOverlay(modifier: Modifier, state: Physician, isLiked: Boolean, optimizationBlock: (Physician) -> Unit) {
    DoctorListItem(modifier, state, isLiked, optimizationBlock)
}
