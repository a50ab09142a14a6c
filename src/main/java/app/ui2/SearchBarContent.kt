/*
 * Shows a SelectionPanel only when the colours object is present and the bar is enabled. Its
 * expand-change action is a ResetAndSubmitAction built from the query callback, the filter text,
 * the expanded flag and the selected country. Reading expanded during composition makes the panel
 * recompose whenever that flag changes.
 */
package app.ui2

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import app.country.CountryItem

class SearchBarContent(
    private val colors: le.c_2?,
    private val enabled: Boolean,
    private val countries: TextFieldColors,
    private val expanded: MutableState<Boolean>,
    private val onQueryChange: (Pair<String, String>, Boolean) -> Unit,
    private val selected: MutableState<CountryItem>,
    private val filterState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun invoke() {
        val current = colors
        if (current != null && enabled) {
            val expandedValue = expanded.value
            // The action is rebuilt only when expanded, onQueryChange or selected changes;
            // filterState is not a key.
            val onExpandedChange = remember(expanded, onQueryChange, selected) {
                ResetAndSubmitAction(onQueryChange, filterState, expanded, selected)
            }
            SelectionPanel(colors = current, countries = countries, expanded = expandedValue, onExpandedChange = onExpandedChange)
        }
    }
}
