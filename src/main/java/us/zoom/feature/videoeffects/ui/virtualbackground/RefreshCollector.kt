/*
 * Flow collector that ignores every emitted value and just makes the fragment refresh its items.
 */
package us.zoom.feature.videoeffects.ui.virtualbackground

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(private val fragment: ZmVirtualBackgroundFragment) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        fragment.refreshItems()
    }

}
