/*
 * Exposes a lifecycle's latest event as Compose state: an observer writes each event into
 * remembered state, and a DisposableEffect registers it and returns a handle that removes it.
 */
package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

@Composable
fun Lifecycle.rememberLifecycleState(): MutableState<Lifecycle.Event> {

    // Holds ON_ANY until the observer delivers its first event.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    // Keyed on the lifecycle, so a different lifecycle gets a fresh observer while the same state
    // object is kept.
    DisposableEffect(this) {

        val observer = LifecycleStateObserver(state)

        this@rememberLifecycleState.addObserver(observer)

        LifecycleObserverHandle(
            lifecycle = this@rememberLifecycleState,
            observer = observer
        )
    }

    return state
}
