/*
 * Shows the notifications screen: the screen composable asks the view model to load notifications
 * when it first enters composition, observes the view model's state, and passes that state with a
 * click handler on to the content renderer. The content composable switches on a LoadState. It
 * shows an error text, a centered progress spinner, or, on success, the list grouped into today,
 * yesterday and older sections, each header emitted as its own lazy item before its rows. Clicking
 * a row first marks it read through the view model, then hands the item to the caller's navigation
 * callback.
 */
package app.notification2

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.notification.NotificationScreenViewModel
import androidx.activity.l0_2.n
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.NavBar
import app.common.PaddedContent
import app.common.PainterIcon
import app.common.StyledText
import notification.NotificationCounts
import notification.NotificationItem
import app.notification2.NotificationSections
import state.LoadState
import app.ui.theme.LocalExtendedColors

@Composable
fun NotificationScreen(
    onNavBackClick: () -> Unit,
    viewModel: NotificationScreenViewModel = hiltViewModel(),
    onNavigate: (NotificationItem) -> Unit
) {
    // collectAsState turns the view model's state stream into Compose state, so reading
    // state.value below recomposes this screen whenever a new load state is emitted.
    val state = viewModel.readonlyState.collectAsState()

    // Keyed on Unit, the effect runs once when the screen enters composition and is not restarted
    // on recomposition, so notifications are requested once per visit.
    LaunchedEffect(Unit) {
        getNotifications(viewModel)
    }

    PaddedContent {
        Column(modifier = Modifier.fillMaxSize()) {
            NavBar(
                title = stringResource(R.string.pura_notifications),
                onNavBackClick = onNavBackClick
            )

            // Marks the clicked item as read by its id, then passes the whole item to onNavigate;
            // the read call is issued before navigation is triggered.
            val item = { item: NotificationItem ->
                readNotification(viewModel, item.id)
                onNavigate(item)
            }

            // Receives the current snapshot of the load state together with the click handler
            // built above.
            ScreenContentLambda(state.value, item)
        }
    }
}

@Composable
fun NotificationContent(state: LoadState<NotificationCounts>, onItemClick: (NotificationItem) -> Unit  ) {
    when (state) {
        is LoadState.Failure -> {
            Box(modifier = Modifier.fillMaxSize()) {
                // If n returns null for the exception, an empty string is shown instead.
                StyledText(
                    text = n(state.exception) ?: "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        LoadState.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        is LoadState.Success -> {
            val notifications = state.data
            // A zero totalCount draws the empty-state illustration and messages; the LazyColumn
            // below is still emitted after it, with each section skipped when its list is empty.
            if (notifications.totalCount == 0) {
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        PainterIcon(
                            painter = painterResource(R.drawable.pura_ic_no_notifications),
                            modifier = Modifier.size(150.dp),
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = stringResource(R.string.pura_notifications),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.headlineLarge.copy(
                                color = LocalExtendedColors.current.textPrimary,
                                fontSize = 20.sp
                            )
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = stringResource(R.string.pura_no_notifications_desc),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleSmall.copy(
                                color = MaterialTheme.colorScheme.secondary,
                                fontSize = 20.sp
                            )
                        )
                    }
                }
            }
            // The 24dp spacing applies between every lazy item, including between a section header
            // and its first row.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(bottom = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                if (notifications.today.isNotEmpty()) {
                    val today = notifications.today
                    item {
                        NotificationSections.todaySection(this)
                    }
                    // Each row is its own lazy item addressed by index into today; the contentType
                    // lambda reads the entry but evaluates to null for every index.
                    items(
                        count = today.size,
                        contentType = { index ->
                            today[index]
                            null
                        },
                    ) { index ->
                        NotificationRow.render(today[index], onItemClick = onItemClick, false)
                        // The spacer sits inside the row's item. Today and yesterday rows are
                        // therefore 24dp plus 10dp, or 34dp, apart, while older rows, which have
                        // no spacer, are 24dp apart.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
                if (notifications.yesterday.isNotEmpty()) {
                    val yesterday = notifications.yesterday
                    item {
                        NotificationSections.yesterdaySection(this)
                    }
                    items(
                        count = yesterday.size,
                        contentType = { index ->
                            yesterday[index]
                            null
                        },
                    ) { index ->
                        NotificationRow.render(yesterday[index], onItemClick = onItemClick, false)
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
                if (notifications.other.isNotEmpty()) {
                    val older = notifications.other
                    item {
                        NotificationSections.olderSection(this)
                    }
                    items(
                        count = older.size,
                        contentType = { index ->
                            older[index]
                            null
                        },
                        itemContent = { index ->
                            NotificationRow.render(older[index], onItemClick = onItemClick)
                        },
                    )
                }
            }
        }
    }
}
