/*
 * Shows a map on which the user picks an address. AddressMapScreen connects the view model, the
 * location permission flow, a Places autocomplete launcher and the camera moves, then passes state
 * and callbacks to AddressMapContent, which only draws the layout. The view model's uiState flows
 * into the content. The content reports the map centre back through onCameraIdle whenever the
 * camera is not moving, and the confirm button sends uiState.address and uiState.latLng to
 * onPlaceConfirmed. The search result, the initial target effect and user panning all move one
 * shared CameraPositionState.
 */
package app.addressmap

import ae.torvevik.zennomex.ui.screen.address_map.AddressMapViewModel
import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.rememberCameraPositionState
import ae.torvevik.pura.R
import button.PrimaryButton
import app.components.BackTopBar
import app.common.ScreenContainer
import app.dialog.PuraDialog
import app.model2.Address
import app.permission.LocationPermissionState
import app.state.AddressMapUiState
import app.theme.LocalAppColors
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Composable
@OptIn(ExperimentalPermissionsApi::class)
public fun AddressMapScreen(
    viewModel: AddressMapViewModel,
    modifier: Modifier = Modifier,
    address: Address? = null,
    onAddDetailsClick: () -> Unit = {},
    onPlaceConfirmed: (String, LatLng) -> Unit = { _, _ -> },
) {
    // Keyed on viewModel, so initialize runs once per view model instance. It is launched in the
    // view model's own scope, so leaving composition does not cancel it.
    LaunchedEffect(viewModel) { viewModel.viewModelScope.launch { viewModel.initialize() } }

    val context = LocalContext.current

    // OVERLAY mode shows autocomplete over this screen, and placeFields decides which place fields
    // come back in the result intent.
    val intent =
        Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY,
                viewModel.placeFields
            )
            .build(context)

    val currentLocation by viewModel.currentLocation.asStateFlow().collectAsState()
    // remember takes the default location only once, so a later change to defaultLocation does not
    // move the starting camera.
    val initialLatLng by remember { mutableStateOf(viewModel.defaultLocation) }
    val uiState by viewModel.uiState.collectAsState()
    val cameraPositionState =
        rememberCameraPositionState {
            // Starts at zoom 13 with no tilt or bearing. The target effect below then animates to
            // zoom 14.
            position = CameraPosition(initialLatLng, 13f, 0f, 0f)
        }

    val autocompleteLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        // If the intent, the place or its location is null, the camera stays put.
                        // Otherwise move jumps without animation, and the idle report from the map
                        // then carries the new centre to the view model.
                        val place = result.data?.let { Autocomplete.getPlaceFromIntent(it) }
                        place?.location?.let { latLng ->
                            cameraPositionState.move(CameraUpdateFactory.newLatLng(latLng))
                        }
                    }

                    AutocompleteActivity.RESULT_ERROR -> {
                        result.data?.let { Autocomplete.getStatusFromIntent(it) }
                    }
                }
            }
        )

    // Move the camera to the address, the device location or the default point
    val hasTarget = currentLocation?.latitude != null || address != null
    // Keyed on hasTarget, so this runs at first composition and again only when hasTarget changes.
    // For example, with no address and no location yet, it animates to the default point. When a
    // location arrives, hasTarget becomes true and it animates to the device position. Later
    // location changes that keep hasTarget true do not rerun it.
    LaunchedEffect(hasTarget) {
        val target =
            if (address != null) {
                // A passed-in address wins over the device location.
                LatLng(address.latitude, address.longitude)
            } else {
                currentLocation?.let { LatLng(it.latitude, it.longitude) } ?: viewModel.defaultLocation
            }
        // The camera animates over 1000 ms.
        cameraPositionState.animate(
            CameraUpdateFactory.newCameraPosition(CameraPosition(target, 14f, 0f, 0f)),
            1000
        )
    }

    // Starting at REQUESTED makes the first composition launch the system permission request.
    var permissionState by remember { mutableStateOf(LocationPermissionState.REQUESTED) }
    val permissionsState =
        rememberMultiplePermissionsState(
            permissions = listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            onPermissionsResult = { result ->
                for ((_, isGranted) in result) {
                    // Any denied entry sets DENIED and stops the loop. A granted entry sets
                    // GRANTED only until a later entry is denied. So fine granted and coarse
                    // denied ends as DENIED, and the result is GRANTED only when every entry is
                    // granted. An empty result leaves the state unchanged.
                    if (!isGranted) {
                        permissionState = LocationPermissionState.DENIED
                        break
                    }
                    permissionState = LocationPermissionState.GRANTED
                }
            }
        )

    when (permissionState) {
        LocationPermissionState.GRANTED -> {
            viewModel.viewModelScope.launch { viewModel.fetchCurrentLocation() }
        }

        LocationPermissionState.DENIED -> {
            // Confirming sets the state back to REQUESTED. That branch enters composition again,
            // so its effect asks for the permissions once more.
            PuraDialog(
                title = stringResource(R.string.zennomex_permission_required),
                message = stringResource(R.string.zennomex_location_permission_required_for_this_feature_to_be_available_please_grant_the_permission),
                onConfirm = { permissionState = LocationPermissionState.REQUESTED }
            )
        }

        LocationPermissionState.REQUESTED -> {
            // Keyed on Unit, so the request fires each time this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { permissionsState.launchMultiplePermissionRequest() }
        }

        else -> {}
    }

    ScreenContainer {
        // The confirm lambda reads uiState when it is clicked, so it sends the latest address text
        // and point. Back navigation goes to onAddDetailsClick.
        AddressMapContent(
            modifier = modifier,
            uiState = uiState,
            cameraPositionState = cameraPositionState,
            onCameraIdle = { viewModel.onCameraIdle(it) },
            onBackClick = onAddDetailsClick,
            onSearchClick = { autocompleteLauncher.launch(intent) },
            onConfirmClick = { onPlaceConfirmed(uiState.address, uiState.latLng) },
        )
    }
}

/**
 * Stateless: every parameter has a default, so it can be drawn without a view model or a real map
 * state.
 */
@Composable
public fun AddressMapContent(
    modifier: Modifier = Modifier,
    uiState: AddressMapUiState = AddressMapUiState(),
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    onCameraIdle: (LatLng) -> Unit = {},
    onBackClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize()) {
        BackTopBar(onBackClick = onBackClick)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.zennomex_add_address),
            style = MaterialTheme.typography.h3.copy(color = LocalAppColors.current.primary)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Weight 1 gives the map all the height left after the fixed rows and spacers.
        Box(modifier = Modifier.weight(1f)) {
            GoogleMap(
                modifier = Modifier.fillMaxWidth(),
                cameraPositionState = cameraPositionState,
            ) {
                // Report the map centre once the camera has stopped moving
                if (!cameraPositionState.isMoving) {
                    // The map content reads isMoving and position, so it runs again when they
                    // change. Whenever the camera is at rest, it passes the current target up,
                    // which can happen more than once for the same position.
                    onCameraIdle(
                        LatLng(
                            cameraPositionState.position.target.latitude,
                            cameraPositionState.position.target.longitude
                        )
                    )
                }
            }
            // The pin is an icon centred over the map, not a map marker. The point it marks is the
            // camera target that onCameraIdle reports.
            Icon(
                painter = painterResource(R.drawable.zennomex_location_pin),
                contentDescription = "Location pin",
                modifier = Modifier.size(24.dp).align(Alignment.Center)
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The whole row opens search, and the icon inside it is also clickable, so both call
        // onSearchClick.
        Row(
            modifier =
                Modifier
                    .clickable(onClick = onSearchClick)
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.zennomex_search),
                contentDescription = "Search ",
                modifier = Modifier.size(24.dp).clickable { onSearchClick() },
                tint = LocalAppColors.current.primary
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Kept to one line with an ellipsis, and weighted to fill the rest of the row, so long
            // addresses are cut off.
            Text(
                text = uiState.address,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1.copy(fontSize = 18.sp)
            )
        }
        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = MaterialTheme.colors.onSurface
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The button is always enabled. Clicking it sends whatever address and point uiState holds
        // at that moment.
        PrimaryButton(
            text = stringResource(R.string.zennomex_add_address_details),
            onClick = onConfirmClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = true
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
