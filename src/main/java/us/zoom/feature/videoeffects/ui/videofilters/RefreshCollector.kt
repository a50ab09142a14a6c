/*
 * Ignores the content of each collected value and just asks the filter fragment to refresh its
 * items.
 */
package us.zoom.feature.videoeffects.ui.videofilters

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(private val fragment: ZmVideoFilterFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        fragment.refreshItems()
    }
}
