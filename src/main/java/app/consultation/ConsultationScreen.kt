/*
 * Lays out the immediate-consultation page: a back button and a heading sit above a two-column
 * grid of doctor cards. Tapping a card stores that doctor in the shared sheet state and then opens
 * the modal bottom sheet. The caller owns the coroutine scope, the mutable sheet state and the
 * sheet state, so whatever renders the sheet reads the value this screen writes.
 */
package app.consultation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.common.BackButton
import app.coroutine.state.MiscUtils
import bottomsheet.state.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsultationScreen(
    onStartClick: () -> Unit,
    scope: CoroutineScope,
    state: MutableState<BottomSheetState?>,
    sheetState: ModalBottomSheetState
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Remembered so the grid's scroll position survives recomposition.
        val gridState = rememberLazyGridState()
        BackButton(onClick = onStartClick)
        Spacer(modifier = Modifier.height(28.dp))
        Text(
            text = stringResource(R.string.vcp_immediate_consultation),
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(modifier = Modifier.height(16.dp))

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Twelve cells, each building its doctor from MiscUtils.createSampleDoctor when the
            // cell composes.
            items(12) { index ->
                val doctor = MiscUtils.createSampleDoctor()
                // The sheet content is assigned before show() is launched, so the sheet opens with
                // this card's doctor rather than an earlier one.
                DoctorCard(physician = doctor, onCardClick = {
                    state.value =
                        BottomSheetState.DataBottomSheet(doctor, null)
                    scope.launch {
                        // show() suspends while the sheet animates, so it runs in a coroutine
                        // launched in the caller's scope.
                        sheetState.show()
                    }

                })
            }
        }

        Spacer(modifier = Modifier.height(2.dp))
    }

}
