/*
 * Draws one address row of a lazy list from already loaded data. The row is marked selected when
 * its index equals selectedIndex, and a click reports that address and its index through
 * onReasonSelected.
 */
package app.location.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.Address
import components.addressSelectionItem
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

class ReasonItemContent(
    private val reasons: LoadState.Success<ImmutableList<Address>>,
    private val selectedIndex: Int,
    private val onReasonSelected: (Address, Int) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within reasons.data, or this list lookup throws.
        val item = reasons.data[index]
        addressSelectionItem(
            modifier = Modifier.clickable {
                onReasonSelected(
                    item,
                    index,
                )
            },
            address = item,
            selected = selectedIndex == index,
        )
    }
}
