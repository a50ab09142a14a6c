/*
 * Lays out a full-size search screen as a composable function object: a country selector with a
 * clear action at the top, a search field bound to textState, a spacer, then a lazily built list
 * of items from itemsState that reports taps through onItemClick.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SearchPanel(
    val config: app.config.PickerConfig,
    val onClear: () -> kotlin.Unit,
    val textState: androidx.compose.runtime.MutableState<kotlin.String>,
    val itemsState: androidx.compose.runtime.State<List<app.countries.CountryItem>>,
    val contentPadding: kotlin.Long,
    val spacing: kotlin.Float,
    val onItemClick: (app.countries.CountryItem) -> kotlin.Unit
) : (Composer?, Int) -> kotlin.Unit {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            CountrySelector(config, onClear)
            // Reading textState here makes this composition recompose whenever the search text
            // changes.
            val value = textState.value
SearchField(value, InsuranceDetails(textState), config, InsuranceDetails2(config))
            // Keeps MediumSpacing between the search field and the list.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(PickerComponents.MediumSpacing))
LazyColumn(content = SearchItems(itemsState, contentPadding, spacing, onItemClick, config))
        }
    }
}
