/*
 * A stateless form. Every value it shows comes from the ScreenState and LoadState passed in, and
 * every edit, tap and save leaves through a callback, so the caller owns the data and must feed
 * changes back before anything updates. Apart from the scroll position, only three values live
 * here through remember: whether the new-type field is open, the name typed into it, and whether
 * the delete confirmation is up. The whole column scrolls vertically, and the type chips scroll
 * sideways within it.
 */
package app.addressdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.common.PhoneNumberError
import app.components.BackTopBar
import app.model2.AddressType
import b1.ScreenState
import button.PrimaryButton
import state.LoadState

/**
 * The address details form: the point picked on the map, the building and apartment lines, the
 * city (a tap asks [onLaunchEffect] to open the city list), the address type (or a new one of the
 * user's own, [onAddAddressType]), the primary mark and the save button. A field the last save found blank shows its message; typing clears it.
 */
@Composable
internal fun AddressFormContent(
    modifier: Modifier,
    onBack: () -> Unit,
    onFirstTextUpdate: (String) -> Unit,
    onSecondTextUpdate: (String) -> Unit,
    state: ScreenState,
    onLaunchEffect: () -> Unit,
    onDefaultAddressChange: (Boolean) -> Unit,
    addressTypesState: LoadState<List<AddressType>>,
    onAddressTypeClicked: (AddressType, Int) -> Unit,
    onResetError: () -> Unit,
    selectedIndex: Int,
    onSaveAddress: () -> Unit,
    onClearError: () -> Unit,
    onDeleteAddress: () -> Unit,
    onAddAddressType: (String) -> Unit,
) {
    // The scroll modifier comes before the padding, so the 16 dp side margins lie inside the
    // scrolling area.
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        BackTopBar(onBackClick = onBack)
        Text(stringResource(R.string.zennomex_address_details), style = MaterialTheme.typography.h5)
        Text(state.googleLocation, Modifier.padding(vertical = 8.dp))
        OutlinedTextField(
            value = state.firstField.value,
            onValueChange = onFirstTextUpdate,
            label = { Text(stringResource(R.string.zennomex_building_villa)) },
            isError = state.firstField.isError,
            modifier = Modifier.fillMaxWidth(),
        )
        // The building message is fixed text here and does not read firstField.invalidMessage, so
        // any error on that field shows the same words, unlike the city field below.
        if (state.firstField.isError) FieldError(stringResource(R.string.zennomex_enter_building))
        // The apartment line passes no isError, so it never shows an error state.
        OutlinedTextField(
            value = state.secondField.value,
            onValueChange = onSecondTextUpdate,
            label = { Text(stringResource(R.string.zennomex_apartment_floor)) },
            modifier = Modifier.fillMaxWidth(),
        )
        // With enabled = false the field takes no focus and opens no keyboard, so the clickable
        // modifier receives the tap; onValueChange is never called, and the text changes only
        // through state.cityName.
        OutlinedTextField(
            value = state.cityName.value,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            label = { Text(stringResource(R.string.zennomex_city)) },
            isError = state.cityName.isError,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onLaunchEffect),
        )
        // Text appears only for INVALID_CITY; any other invalidMessage turns the field red with no
        // message under it.
        if (state.cityName.isError && state.cityName.invalidMessage == PhoneNumberError.INVALID_CITY) {
            FieldError(stringResource(R.string.zennomex_choose_city))
        }
        Text(stringResource(R.string.zennomex_address_type), Modifier.padding(top = 16.dp))
        // The types as chips (ItemListContent), then "Add new" (RememberedCallbackItem), which asks
        // for the name of a type of the user's own and adds it (onAddAddressType).
        var addingType by remember { mutableStateOf(false) }
        // While the types are loading or have failed, neither the chips nor the add chip is shown,
        // so a new type cannot be added until the list has loaded.
        if (addressTypesState is LoadState.Success) {
            val types = ItemListContent(selectedIndex, addressTypesState.data, onAddressTypeClicked)
            val addNew = { addingType = true }.createRememberedCallbackItem()
            LazyRow(Modifier.padding(vertical = 8.dp)) {
                // The row holds one chip per loaded type and then one more for adding; three types
                // give four items, with the add chip always last.
                items(addressTypesState.data.size) { index -> with(types) { invoke(index) } }
                item { with(addNew) { invoke() } }
            }
        }
        if (addingType) {
            // typeName is remembered inside the addingType branch, so closing the field drops the
            // text and the next opening starts empty.
            var typeName by remember { mutableStateOf("") }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = typeName,
                    onValueChange = { typeName = it },
                    label = { Text(stringResource(R.string.zennomex_address_type)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                // The button stays disabled for a blank name, and the name is trimmed before it is
                // sent, so "  Office " becomes "Office". The field closes before the callback
                // runs, whatever the add's outcome. There is no cancel here, so the field stays
                // open until a name is confirmed.
                TextButton(onClick = { addingType = false; onAddAddressType(typeName.trim()) }, enabled = typeName.isNotBlank()) {
                    Text(stringResource(R.string.zennomex_confirm))
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box shows only state.isDefaultAddress, so a tap changes nothing on screen until
            // the caller updates the state.
            Checkbox(checked = state.isDefaultAddress, onCheckedChange = onDefaultAddressChange)
            Text(stringResource(R.string.zennomex_set_as_primary))
        }
        // Any non-empty state.searchQuery is shown as an error-coloured line, and a tap on it
        // calls onClearError.
        if (state.searchQuery.isNotEmpty()) {
            Text(state.searchQuery, color = MaterialTheme.colors.error, modifier = Modifier.clickable(onClick = onClearError))
        }
        // Disabled while state.isLoading is true, so a second tap cannot start another save while
        // one is running.
        PrimaryButton(
            text = stringResource(R.string.zennomex_save_address),
            onClick = onSaveAddress,
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            enabled = !state.isLoading,
        )
        // An address being edited can be deleted, once the user confirms.
        if (state.fillData) {
            var confirmDelete by remember { mutableStateOf(false) }
            TextButton(onClick = { confirmDelete = true }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.pura_delete)) }
            // Dismissing the dialog or choosing cancel only closes it; onDeleteAddress runs only
            // from the confirm button, after the dialog has been hidden.
            if (confirmDelete) AlertDialog(
                onDismissRequest = { confirmDelete = false },
                text = { Text(stringResource(R.string.zennomex_delete_address_confirm)) },
                confirmButton = { TextButton(onClick = { confirmDelete = false; onDeleteAddress() }) { Text(stringResource(R.string.zennomex_confirm)) } },
                dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.coreui_cancel)) } },
            )
        }
    }
}

@Composable
private fun FieldError(message: String) {
    // Caption-sized error text, shared by the building and city messages.
    Text(message, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
}
