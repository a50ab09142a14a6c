package flows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Collects [flowData] as Compose state, starting from its current value. */
@Composable
fun <T> collectAsState(flowData: StateFlow<T>): State<T> = flowData.collectAsState()
