/*
 * Draws one row of a lazy address list: it looks the address up by index, shows it with its
 * selected state and adds a 24dp spacer below it. A click on the row calls itemContent with this
 * address and index; the item's own onSelect goes through onAddressSelect.
 */
package addressui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.model2.Address

import app.persistent.PersistentList

import app.prescription2.AddressItem

class AddressItemsBuilder(
    private val addresses: PersistentList<Address>,
    private val selectedIndex: Int,
    private val itemContent: (Address, Int) -> Unit,
    private val onAddressSelect: (Address) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        val address = addresses[index]

        // When no row is selected (-1), the primary address calls itemContent during composition,
        // and again on each recomposition of this row.
        if (selectedIndex == -1 && address.isPrimary) {
            itemContent(address, index)
        }

        AddressItem(
            modifier = Modifier.clickable(onClick = AddressItemContent(itemContent, address, index)),
            address = address,
            selected = selectedIndex == index,
            onSelect = remember(onAddressSelect) {
                AddressSelectWrapper(onAddressSelect)
            }
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
