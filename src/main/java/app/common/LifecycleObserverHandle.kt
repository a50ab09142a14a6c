/*
 * Undoes a lifecycle observer registration when a Compose DisposableEffect leaves composition or
 * its key changes.
 */
package app.common

import androidx.compose.runtime.DisposableEffectResult

class LifecycleObserverHandle(

    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val observer: LifecycleStateObserver

) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
