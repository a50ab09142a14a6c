/*
 * Renders one row of a lazy list of address types. It looks up the item by index, so the index
 * must lie within items. It binds the item and index into the click action and draws the item as
 * selected when the index equals selectedIndex. A 16 dp horizontal spacer follows each row.
 */
package app.addressdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import app.model2.AddressType
import app.prescription2.AddressTypeItem

/** Render each address type as a clickable item with spacing after it. */
internal class ItemListContent(
    private val selectedIndex: Int,
    private val items: List<AddressType>,
    private val itemContent: (AddressType, Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        val onClick = itemContent.createOnClickCallback(item, index)

        AddressTypeItem(
            modifier = Modifier.clickable(onClick = onClick),
            addressType = item,
            selected = selectedIndex == index,
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}
