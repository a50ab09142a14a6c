package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.home.state.HomeScreenState

class LazyRowItemsContent(
    private val itemsHolder: HomeScreenState,
    private val callbackState: MutableIntState,
    private val onSelected: (Long) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Emits one card (ItemListContent) per appointment. Every card shares the same callback state
     * and selection handler.
     */
    override fun invoke(lazyRow: LazyListScope) {
        val appointments = itemsHolder.appointments.orEmpty()
        lazyRow.items(appointments.size) { index ->
            ItemListContent(index, appointments, callbackState, onSelected)
        }
    }
}
