/*
 * Shows the tracking screen for one order. OrderTrackingScreen asks the view model to load the
 * order, observes its state flow, and shows a centred spinner, an error dialog or
 * OrderTrackingScreenContent. The content stacks a map under a rounded bottom panel. The map pins
 * the delivery destination, and when the live location has both coordinates it also pins that
 * point and joins the two with a line. The panel shows the delivery date, the estimated arrival
 * and remaining distance when present, and an expandable list of the order's tracking steps.
 * LabelValueRow and TimelineStep are small row layouts for label–value pairs and numbered steps.
 */
package app.ordertracking

import ae.torvevik.zennomex.ui.screen.order_tracking.OrderTrackingViewModel
import ae.torvevik.pura.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import buttons.PrimaryButton
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import app.components.BackTopBar
import app.common.ScreenContainer
import app.dialog.MessageDialog
import kotlinx.coroutines.flow.update
import map.marker.showPin as MapMarker
import theme.LocalAppColors
import uistate.OrderTrackingUiState
import app.util3.CommonHelpers.Companion.formatTimeWithOffset
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the view model's state on every emission, so the loading flag, error flag and order data
 * decide which branch below is composed on each recomposition. The error check and the loading
 * check are independent, so the dialog and the main body can both be shown at once.
 */
@Composable
fun OrderTrackingScreen(
    modifier: Modifier = Modifier,
    model: OrderTrackingViewModel = hiltViewModel(),
    orderNumber: Int,
    onBack: () -> Unit = {},
) {
    val trackingState by model.trackingState.collectAsState()

    ScreenContainer(modifier) {
        // Keyed on Unit, so the load for orderNumber starts once when this block enters
        // composition. Recompositions caused by new state do not restart it.
        LaunchedEffect(key1 = Unit) {
            model.loadOrderTracking(orderNumber)
        }
    }

    if (trackingState.showError) {
        MessageDialog(
            trackingState.errorMessage,
            onNeutral = {
                model.trackingState.update {
                    // Clearing showError in the shared state closes the dialog, because the check
                    // above reads that flag. The message is reset too, so a later error starts
                    // blank.
                    it.copy(errorMessage = "", showError = false)
                }
            }
        )
    }

    // While isLoading is true the content is not composed at all. Its remembered values, such as
    // the destination below, are created from the state present when this else branch is first
    // taken.
    if (trackingState.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        OrderTrackingScreenContent(
            modifier = Modifier.fillMaxSize(),
            onBack = onBack,
            state = trackingState
        )
    }
}


/**
 * Renders the tracking state it is given and reports the back press only through onBack. The
 * camera position, panel expansion and centring flag are local UI state held with remember.
 */
@Composable
fun OrderTrackingScreenContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    state: OrderTrackingUiState = OrderTrackingUiState(),
) {
    val selectedLatLng = remember {
        mutableStateOf(
            LatLng(
                state.order?.deliveryDetails?.destination?.latitude?.let {
                    try {
                        it.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } ?: 0.0,
                state.order?.deliveryDetails?.destination?.longitude?.let {
                    try {
                        it.toDouble()
                    } catch (e: Exception) {
                        0.0
                    }
                } ?: 0.0
            )
        )
    }

    // Toggled by the arrow row and reset by the close button; it drives the step list's animated
    // visibility.
    var isExpanded by remember { mutableStateOf(false) }

    // Starts false and is set true from inside the map content. That change makes this composable
    // recompose and then start the camera animation below.
    var hasCentered by remember { mutableStateOf(false) }

    val cameraPositionState = rememberCameraPositionState()

    if (hasCentered) {
        // Keyed on Unit, so once hasCentered is true the animation runs a single time and later
        // recompositions do not repeat it. It moves the camera to the remembered destination at
        // zoom 15, with zero tilt and bearing, over 1000 ms.
        LaunchedEffect(Unit) {
            cameraPositionState.animate(
                update = CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        selectedLatLng.value,
                        15f,
                        0f, 0f
                    )
                ),
                durationMs = 1000
            )
        }
    }

    // The map column and the info panel share this Box. The column fills the height from the top,
    // and the panel is drawn after it, so it overlays the lower part, anchored at the bottom.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxHeight()
        ) {
            BackTopBar(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onBack
            )

            val title = stringResource(R.string.zennomex_order_tracking)
            val orderId = state.order?.deliveryDetails?.orderID
            Text(
                // Falls back to the order number when the delivery has no id yet
                text = title + " #" + (if (orderId.isNullOrBlank()) state.orderNumber else orderId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = MaterialTheme.typography.h3.copy(
                    color = LocalAppColors.current.primary,
                    fontSize = 20.sp
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            // weight(1f) gives the map whatever height is left in the column after the bar, the
            // title and the 100 dp spacer below.
            GoogleMap(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                cameraPositionState = cameraPositionState
            ) {
                // The map content is composed, so the camera can now be centred
                hasCentered = true
                MapMarker(selectedLatLng.value)
                // The second marker and the line appear only when the live location has both
                // latitude and longitude. Otherwise only the destination pin is drawn.
                val currentLocation = state.liveTracking?.trackingInfo?.location
                val latitude = currentLocation?.latitude
                val longitude = currentLocation?.longitude
                if (latitude != null && longitude != null) {
                    val driverLatLng = LatLng(latitude, longitude)
                    MapMarker(driverLatLng)
                    // The line is a single straight two-point segment from the live location to
                    // the destination.
                    Polyline(
                        points = listOf(driverLatLng, selectedLatLng.value),
                        color = MaterialTheme.colors.onSurface
                    )
                }
            }
            // Reserves 100 dp at the bottom of the column, so the map stops above that strip while
            // the panel overlays it.
            Spacer(modifier = Modifier.height(100.dp))
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both the full-width row and the centred IconButton respond to a tap, and either one
            // flips isExpanded.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        isExpanded = !isExpanded
                    }
            ) {
                IconButton(
                    onClick = {
                        isExpanded = !isExpanded
                    },
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // Shows the up arrow while expanded and the down arrow while collapsed.
                    val arrow = if (isExpanded) {
                        painterResource(R.drawable.zennomex_ic_top_arrow)
                    } else {
                        painterResource(R.drawable.zennomex_ic_down_arrow)
                    }
                    Icon(
                        painter = arrow,
                        contentDescription = "filter icon",
                        modifier = Modifier.size(24.dp),
                        tint = LocalAppColors.current.primary
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            val deliveryDateLabel = stringResource(R.string.zennomex_delivery_date)
            // Converts a yyyy-MM-dd value to dd MMM yyyy, with month names in the device's default
            // locale. A blank value, or a parse that returns null, gives an empty string. A
            // missing order or delivery date gives null, which orEmpty below turns into an empty
            // value, so the date row is still shown.
            val deliveryDate = state.order?.deliveryDetails?.deliveryDate?.let { rawDate ->
                if (rawDate.isNotBlank()) {
                    val date: Date? = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(rawDate)
                    val outputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                    date?.let { outputFormat.format(it) } ?: ""
                } else {
                    ""
                }
            }
            LabelValueRow(
                label = deliveryDateLabel,
                value = deliveryDate.orEmpty()
            )

            val trackingInfo = state.liveTracking?.trackingInfo
            // The arrival row and its spacer are added only when the duration text is non-empty,
            // so no gap remains when the live data has no duration.
            if (trackingInfo?.duration?.text.orEmpty().isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                LabelValueRow(
                    label = stringResource(R.string.zennomex_estimated_arrival),
                    value = trackingInfo?.duration?.text.orEmpty()
                )
            }

            // The distance row follows the same rule: it and its spacer appear only when the
            // distance text is non-empty.
            if (trackingInfo?.distance?.text.orEmpty().isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                LabelValueRow(
                    label = stringResource(R.string.zennomex_remaining_distance),
                    value = trackingInfo?.distance?.text.orEmpty()
                )
            }


            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = MaterialTheme.colors.onBackground
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Opens with a 300 ms fade and a 700 ms expansion growing from the bottom edge. Closes
            // with a 300 ms fade and a 700 ms shrink towards the bottom. Both size animations use
            // FastOutLinearInEasing.
            AnimatedVisibility(
                visible = isExpanded,
                enter = fadeIn(animationSpec = tween(300)) + expandVertically(
                    animationSpec = tween(700, easing = FastOutLinearInEasing),
                    expandFrom = Alignment.Bottom
                ),
                exit = fadeOut(animationSpec = tween(300, easing = FastOutLinearInEasing)) + shrinkVertically(
                    animationSpec = tween(700, easing = FastOutLinearInEasing),
                    shrinkTowards = Alignment.Bottom
                )
            ) {
                Column {
                    // weight(1f) lets the list take the column height left after the spacers and
                    // button, which keeps the close button below the steps.
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // Each step is numbered from its index plus one, so the first step shows
                        // 1. A step counts as selected only when isOccurred is exactly true, so
                        // null and false look alike. A missing order or step list gives an empty
                        // list.
                        itemsIndexed(state.order?.trackingInfo.orEmpty()) { index, step ->
                            OrderTrackingItemContent(
                                count = index + 1,
                                title = step.status.orEmpty(),
                                selected = step.isOccurred == true,
                                subtitle = step.dateTime.orEmpty(),
                            )()
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Sets isExpanded to false instead of toggling it, so pressing the button
                    // always closes the panel.
                    PrimaryButton(
                        stringResource(R.string.zennomex_close),
                        { isExpanded = false },
                        Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Puts the label at the start and the value at the end of a full-width row, both in the primary
 * colour with the h4 style.
 */
@Composable
fun LabelValueRow(
    label: String,
    value: String
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier,
            style = MaterialTheme.typography.h4.copy(color = LocalAppColors.current.primary)
        )
        // The weighted spacer takes the free width between the two texts, pushing the value to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            modifier = Modifier,
            style = MaterialTheme.typography.h4.copy(color = LocalAppColors.current.primary)
        )
    }
}

/**
 * Draws one step as a 44 dp circle, then the title taking the free width, then a column with two
 * lines derived from subtitle. A selected step fills the circle with the primary colour and shows
 * a tick in the background colour. An unselected step keeps the background fill and shows count in
 * the primary colour.
 */
@Composable
fun TimelineStep(
    count: Int,
    title: String,
    subtitle: String,
    selected: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .border(1.dp, LocalAppColors.current.primary, CircleShape)
                .background(
                    if (selected) LocalAppColors.current.primary else MaterialTheme.colors.background
                )
        ) {
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.zennomex_ic_tick),
                    contentDescription = "map icon",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(20.dp),
                    tint = MaterialTheme.colors.background
                )
            } else {
                Text(
                    text = count.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    style = MaterialTheme.typography.h3.copy(color = LocalAppColors.current.primary)
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.h4.copy(color = LocalAppColors.current.primary)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = subtitle.formatTimeWithOffset(0L),
                style = MaterialTheme.typography.body1.copy(color = LocalAppColors.current.primary)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The second line reads subtitle as yyyy-MM-dd'T'HH:mm:ss and prints only the day and
            // abbreviated month in the default locale. A blank subtitle, or a parse that returns
            // null, gives an empty line.
            val dateText = if (subtitle.isNotBlank()) {
                val date: Date? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(subtitle)
                val outputFormat: DateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
                date?.let { outputFormat.format(it) } ?: ""
            } else {
                ""
            }
            Text(
                text = dateText,
                style = MaterialTheme.typography.body2.copy(color = LocalAppColors.current.primary)
            )
        }
    }
}
