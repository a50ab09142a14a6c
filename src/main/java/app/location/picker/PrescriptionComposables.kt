/*
 * Holds an empty composable, plus one that draws PrescriptionHeader with an empty successful
 * location, selected index -1, and discount callbacks that do nothing.
 */
package app.location.picker

import androidx.compose.runtime.Composable
import app.model2.LocationDefaults
import state.LoadState

internal object PrescriptionComposables {
    @JvmField
    val lambda: @Composable () -> Unit = {}

    private val previewLambda: @Composable () -> Unit = {
        PrescriptionHeader(
            state = LoadState.Success(LocationDefaults.empty()),
            selectedIndex = -1,
            onAddDiscount = { _, d -> }
        )
    }
}
