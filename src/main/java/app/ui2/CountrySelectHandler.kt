/*
 * Handles a pick from the list: reports the item to the callback, stores it as the shown
 * selection, then closes the list.
 */
package app.ui2

import androidx.compose.runtime.MutableState


internal class CountrySelectHandler(
    private val onCountrySelected: (CountryItem) -> Unit,
    private val selectedCountryState: MutableState<CountryItem>,
    private val expandedState: MutableState<Boolean>
) : Function1<CountryItem, Unit> {
    override fun invoke(countryItem: CountryItem) {
        onCountrySelected(countryItem)
        selectedCountryState.value = countryItem
        expandedState.value = false
    }
}
