package flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** A state flow read in composition: its current value, recomposing when it changes. */
@Composable
fun <T> rememberFlowResource(flow: StateFlow<T>): State<T> = flow.collectAsState()
