package manageaddress

import ae.torvevik.pura.R
import ae.torvevik.zennomex.ui.screen.manage_address.ManageAddressViewModel
import addressui.AddressItemsBuilder
import addressui.LoadAddressEffect
import addressui.ResetAddressState
import addressui.SelectAddressAction
import addressui.manageAddressComposable
import androidx.compose.foundation.clickable
import addressui.getAddressCoroutine
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.Address
import app.persistent.asPersistentList
import state.LoadState

/**
 * The user's delivery addresses. Tapping one picks it and makes it the primary one
 * (SelectAddressAction); an address is deleted from its details form. Both results come back on the
 * ViewModel's event channel (LoadAddressEffect): the server's message shows and the list is loaded
 * again (ResetAddressState). Its edit icon ([onSelectAddress]) opens it on the map picker to edit;
 * "Add new" ([onNavigateToMap]) opens the map picker for a new one.
 */
@Composable
fun ManageAddressScreen(
    viewModel: ManageAddressViewModel,
    onSelectAddress: (Address) -> Unit,
    onNavigateToMap: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val addresses by viewModel._uiState.collectAsState()
    val state by viewModel._addressState.collectAsState()

    LaunchedEffect(viewModel) { viewModel.getAddressCoroutine() }
    LaunchedEffect(viewModel) { LoadAddressEffect(viewModel) }
    // A change went through: load the list again and clear the flag.
    LaunchedEffect(state.isDeleted) { if (state.isDeleted) ResetAddressState(viewModel).invoke() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.pura_manage_address)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (state.isError) Text(state.erroMessage, Modifier.padding(16.dp), color = MaterialTheme.colors.error)
            if (state.successMessage.isNotEmpty()) Text(state.successMessage, Modifier.padding(16.dp))
            // "Add new" opens the map picker.
            Box(Modifier.clickable(onClick = onNavigateToMap)) { manageAddressComposable() }
            Box(Modifier.fillMaxSize()) {
                when (val result = addresses) {
                    is LoadState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    is LoadState.Failure -> Text(result.e.message.orEmpty(), Modifier.align(Alignment.Center))
                    is LoadState.Success -> {
                        // Each row (AddressItemsBuilder): a tap makes it primary, its edit icon
                        // opens it on the map picker.
                        val list = (result.data as List<*>).filterIsInstance<Address>().asPersistentList()
                        val rows = AddressItemsBuilder(list, state.selectedItem, SelectAddressAction(viewModel), onSelectAddress)
                        LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
                            items(list.size) { index -> rows(this, index) }
                        }
                    }
                }
            }
        }
    }
}
