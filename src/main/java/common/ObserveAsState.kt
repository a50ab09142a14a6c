/*
 * Mirrors lifecycle events into Compose state through an observer that stays registered for as
 * long as the caller is in composition.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** The lifecycle's latest event as Compose state, observed while in composition. */
@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // Holds ON_ANY until an event arrives; remember keeps the same holder across recompositions.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event -> state.value = event }
        addObserver(observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
