/*
 * Shows a location picker: a stateless screen lays out a heading, a "use current location" row, a
 * slot for the address list, an add-new row and a confirm button. A host composable keeps the
 * selected index and a pending SheetEvent in remembered state and feeds them into the screen's
 * callbacks. The slot shows the LoadState as an error message, a spinner or a list of addresses.
 * Tapping a list row only records the choice. The caller's onSelect runs only on confirm or
 * add-new.
 */
package app.location.picker

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.Address
import app.address.AddressDefaults
import app.prescription2.AddressSelectionItem
import app.persistent.PersistentList
import uistate.SheetEvent
import state.LoadState
import app.ui.Surface as AppSurface
import buttons.PrimaryButton
import components.ErrorMessage
import app.ui.theme.LocalExtendedColors

/**
 * Holds no state of its own. selectedIndex only decides whether the current-location row draws as
 * selected, and the list rows in content get their selection from the caller.
 */
@Composable
internal fun LocationPickerScreen(modifier: Modifier = Modifier, onUseCurrentLocation: () -> Unit = {}, onAddNewLocation: () -> Unit = {}, selectedIndex: Int = -1, onConfirm: () -> Unit = {}, content: @Composable () -> Unit = {}) {
    AppSurface(modifier = modifier
            .fillMaxWidth())
    {
        Column(modifier = Modifier.padding(horizontal = 24.dp))
        {
            Spacer(Modifier.padding(top = 32.dp))
            Text(stringResource(R.string.zennomex_choose_location),
                    style = MaterialTheme.typography.headlineSmall.copy(color = LocalExtendedColors.current.primary, fontSize = 20.sp))
            Spacer(Modifier.padding(top = 16.dp))
            // An index of -1 marks the current-location entry as selected
            AddressSelectionItem(modifier = Modifier.clickable(onClick = { onUseCurrentLocation() }),
                    address = AddressDefaults.emptyAddress().copy(addressLineOne = stringResource(R.string.use_my_current_location)),
                    selected = selectedIndex == -1 )
            // The weight lets the content slot take the leftover height of the column, so the
            // add-new row and the confirm button stay below the list instead of being pushed off.
            Column(modifier = Modifier.weight(1f)) {
                content()
            }
            Spacer(Modifier.padding(top = 16.dp))
            // The whole row is clickable, so a tap on either the icon or the label calls
            // onAddNewLocation.
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onAddNewLocation() }),
                    verticalAlignment = Alignment.CenterVertically)
            {
                Icon(painter = painterResource(R.drawable.zennomex_add),
                        contentDescription = "address check", tint = LocalExtendedColors.current.primary,
                        modifier = Modifier.size(24.dp) )
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.zennomex_add_new_location), maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge.copy(color = LocalExtendedColors.current.primary, fontSize = 18.sp))
            }
            Spacer(Modifier.padding(top = 24.dp))
            // Confirm only forwards the tap. Which event reaches the caller is decided by whoever
            // supplies onConfirm.
            PrimaryButton(stringResource(R.string.zennomex_confirm), onConfirm, Modifier.fillMaxWidth())
            Spacer(Modifier.padding(top = 32.dp))
        }
    }
}

@Composable
internal fun LocationPickerHost(modifier: Modifier = Modifier, onSelect: (SheetEvent) -> Unit = {}, state: LoadState<PersistentList<Address>> = LoadState.Loading) {
    // Starts as Confirmed, the event that stands for the current-location choice. This matches the
    // initial index of -1 until a list row is tapped.
    val pickedLocation = remember { mutableStateOf<SheetEvent>(SheetEvent.Confirmed) }
    // -1 stands for current location, and 0 or more is a position in the loaded list. For example,
    // tapping the third address sets this to 2 and sets the pending event to AddressSelected with
    // that address.
    var selectedIndexState: Int by remember { mutableIntStateOf(-1) }
    val scrollState = rememberLazyListState()
    // onUseCurrentLocation is remembered without keys because it touches only remembered state.
    // The two lambdas that call onSelect are keyed on it, so a new callback from the caller
    // replaces the cached lambda.
    LocationPickerScreen(modifier = modifier,
            onUseCurrentLocation = remember {
                {
                    selectedIndexState = -1
                    pickedLocation.value = SheetEvent.Confirmed
                }
            },
            onAddNewLocation = remember(onSelect) {
                {
                    // Add-new resets the choice to current location and then emits Confirmed at
                    // once. The caller therefore gets Confirmed, not an address tapped earlier.
                    selectedIndexState = -1
                    pickedLocation.value = SheetEvent.Confirmed
                    onSelect(pickedLocation.value)
                }
            },
            selectedIndex = selectedIndexState,
            onConfirm = remember(onSelect) {
                { onSelect(pickedLocation.value) }
            },
            content = {
                LocationStateContent(state, scrollState, selectedIndexState, onLocationSelected =
                { location, index ->
                    selectedIndexState = index
                    pickedLocation.value = SheetEvent.AddressSelected(location)
                })
            })
}

/**
 * Picks what the list slot shows from the load state. Any other LoadState subtype falls to the
 * else branch and draws nothing.
 */
@Composable
internal fun LocationStateContent(state: LoadState<PersistentList<Address>> = LoadState.Loading, scrollState: LazyListState = rememberLazyListState(), selectedIndex: Int = -1, onLocationSelected: (Address, Int) -> Unit = { _, _ -> }) {
    when (state) {
        is LoadState.Failure -> {
            Box(Modifier.fillMaxWidth())
            {
                // When the exception has no message, an empty string is shown.
                ErrorMessage(message = state.exception.message ?: "", modifier = Modifier.align(Alignment.Center))
            }
        }
        is LoadState.Loading -> {
            Box(d_2.a(Modifier.fillMaxWidth()))
            {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        is LoadState.Success -> {
            LocationList(scrollState, state, onLocationSelected, selectedIndex)
        }
        else -> {}
    }
}


/**
 * Each row reports its own address and list position. Only the row whose position equals
 * selectedIndex draws as selected, so -1 leaves every row unselected.
 */
@Composable
internal fun LocationList(scrollState: LazyListState, data: LoadState.Success<PersistentList<Address>>, onLocationSelected: (Address, Int) -> Unit, selectedIndex: Int) {
    LazyColumn(state = scrollState) {
        // Items are addressed by position, so the index handed to onLocationSelected is the same
        // one compared against selectedIndex.
        items(data.data.size) { index ->
            val address = data.data[index]
            AddressSelectionItem(modifier = Modifier.clickable(onClick = { onLocationSelected(address, index) }),
                    address = address, selected = selectedIndex == index)
        }
    }
}
