/*
 * Builds a report-history screen with an upload section on top, then, by load state, an error
 * message, a spinner, an empty placeholder or a lazy list of report rows. Each row stacks a delete
 * action under a card that slides left. One shared nullable id decides which row counts as opened,
 * so at most one row gets enabled true at a time. The delete button clears that id before running
 * its callback, and the card's resting shift comes from that flag and the action's measured width.
 */
package app.velmemex.ui

import ae.torvevik.pura.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import components.ErrorMessage
import components.IconText
import kotlin.math.roundToInt
import state.LoadState
import quatelio.QuateLioHistory
import model.UploadedDocument
import app.common.noRippleClickable
import theme.LocalAppColors
import upload.BloodUploadSection

@Composable
fun QuateLioHistoryContent(
    modifier: Modifier = Modifier,
    uploadState: LoadState<UploadedDocument>?,
    quateLioHistoryState: LoadState<List<QuateLioHistory>>,
    onPickUpFileClick: () -> Unit,
    onUploadedDocumentDeleteClick: (String) -> Unit,
    onCybeVelClick: (String, String) -> Unit,
    onDeleteCybeVelClick: (String) -> Unit,
    onCybeVelDownloadClick: (String) -> Unit,
) {
    // Id of the report whose delete action is currently revealed.
    val revealedReportId = remember { mutableStateOf<String?>(null) }
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        BloodUploadSection(
            uploadState = uploadState,
            onPickUpFileClick = onPickUpFileClick,
            onUploadedDocumentDeleteClick = onUploadedDocumentDeleteClick,
        )
        Spacer(Modifier.height(16.dp))

        // Each branch that fills the body uses weight(1f), so the body takes only the height left
        // under the upload section.
        when (val state = quateLioHistoryState) {
            is LoadState.Failure -> Box(
                modifier = Modifier.weight(1f).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // A Failure whose exception has a null message shows an empty string.
                ErrorMessage(state.exception.message.orEmpty())
            }
            LoadState.Loading -> Box(
                modifier = Modifier.weight(1f).fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
            is LoadState.Success -> {
                // An empty list shows the placeholder instead of an empty LazyColumn. The
                // placeholder is a ColumnScope extension so it can take the same weight.
                if (state.data.isEmpty()) {
                    EmptyHistoryContent()
                } else {
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxSize(),
                        userScrollEnabled = true,
                    ) {
                        items(state.data) { item ->
                            var actionWidth by remember { mutableFloatStateOf(0f) }
                            // The action is laid out first and the card second, so the card is
                            // drawn over the action and hides it until it is shifted.
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // onSizeChanged stores the action's pixel width in actionWidth,
                                // which becomes the row's threshold, so the card opens just far
                                // enough to uncover it. For example, a 180 px action gives a 180
                                // px shift. The trailing parentheses call the function value that
                                // ContentLambda returns.
                                ContentLambda(
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .onSizeChanged { actionWidth = it.width.toFloat() },
                                    state = revealedReportId,
                                    onDismiss = InvokeWithItemAction(onDeleteCybeVelClick, item),
                                    changed = 0,
                                    changed1 = 0,
                                )()
                                // enabled is true only for the row whose id matches
                                // revealedReportId. Expanding a row stores its id, which turns
                                // every other row's flag false, and collapsing resets the id to
                                // null.
                                ReportItemWrapper(
                                    reportInfo = item,
                                    onPairSelected = onCybeVelClick,
                                    onTextChanged = onCybeVelDownloadClick,
                                    enabled = revealedReportId.value == item.id,
                                    threshold = actionWidth,
                                    onExpand = { revealedReportId.value = item.id },
                                    onCollapse = { revealedReportId.value = null },
                                    changed = 0,
                                )()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.EmptyHistoryContent() {
    Column(
        modifier = Modifier.weight(1f).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Its weight lets the image take whatever height the texts leave.
        Image(
            painter = painterResource(R.drawable.ic_empty_blood_reports),
            contentDescription = "empty history",
            modifier = Modifier.weight(1f),
        )
        Text(
            text = stringResource(R.string.pura_no_cybevel_found_title),
            modifier = Modifier.padding(top = 50.dp, bottom = 10.dp),
            style = MaterialTheme.typography.h3,
        )
        Text(
            text = stringResource(R.string.pura_no_cybevel_found_subtitle),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
internal fun DeleteCybeVelButton(
    modifier: Modifier = Modifier,
    state: MutableState<String?>,
    onClear: () -> Unit,
) {
    // Keyed on state and onClear, the handler is reused across recompositions until either
    // changes. The shared id is cleared before onClear, so the row is already marked closed when
    // the delete callback runs.
    val onClick = remember(state, onClear) {
        {
            state.value = null
            onClear()
        }
    }
    IconText(
        modifier = modifier.padding(4.dp).noRippleClickable(onClick),
        spacing = 8.dp,
        icon = R.drawable.coreui_ic_delete,
        iconSize = 24.dp,
        iconTint = LocalAppColors.current.primary,
        text = R.string.pura_delete,
        textStyle = MaterialTheme.typography.body1.copy(color = LocalAppColors.current.primary),
    )
}

@Composable
internal fun SwipeToDismissItem(
    reportInfo: QuateLioHistory,
    onCybeVelClick: (String, String) -> Unit,
    onCybeVelDownloadClick: (String) -> Unit,
    isCurrentItem: Boolean,
    threshold: Float,
    onExpand: () -> Unit,
    onCollapse: () -> Unit,
) {
    // The colour follows the enum ordinal: position 0 gives normal, 1 borderline and 2 abnormal.
    // Reordering the enum's values swaps the colours.
    val statusColor = when (reportInfo.status.ordinal) {
        0 -> LocalAppColors.current.statusNormal
        1 -> LocalAppColors.current.statusBorderline
        2 -> LocalAppColors.current.statusAbnormal
        else -> throw NoWhenBranchMatchedException()
    }
    // Drag offset in pixels, starting at 0. DragGestureCoroutine receives it, and both the
    // animation target and the card's offset read it.
    val offsetState = remember { mutableFloatStateOf(0f) }
    // Remembered without keys, so it is built once per row. Its current state is isCurrentItem and
    // its target is the opposite, which starts a transition on first composition.
    val transitionState = remember {
        MutableTransitionState(isCurrentItem).apply { targetState = !isCurrentItem }
    }
    val transition = updateTransition(transitionState, label = "")
    // The target depends only on isCurrentItem, not on the transition state.
    val offsetTransition = transition.animateFloat(
        transitionSpec = { FloatTweenSpec(this) },
    ) {
        // The animated value covers the gap between the drag offset and the rest position, so
        // their sum settles at threshold for the current row and at 0 otherwise. For example,
        // threshold 180 and drag 50 give a target of 130 and a total of 180. A non-current row
        // with drag 50 targets -50, for a total of 0.
        if (isCurrentItem) threshold - offsetState.floatValue else -offsetState.floatValue
    }
    // The offset negates the sum, so a positive total moves the card left toward the action at the
    // row's end. pointerInput is keyed on threshold and both callbacks, so the gesture block
    // restarts whenever any of them changes.
    Card(
        modifier = Modifier
            .offset { IntOffset(-(offsetTransition.value + offsetState.floatValue).roundToInt(), 0) }
            .pointerInput(threshold, onExpand, onCollapse, block = DragGestureCoroutine(offsetState, threshold, onExpand, onCollapse)),
        border = BorderStroke(1.dp, MaterialTheme.colors.error),
    ) {
        // The compiled row takes the colour in its packed form.
        CybeVelReportItemContent(reportInfo, statusColor.value.toLong(), onCybeVelDownloadClick, onCybeVelClick)
            .invoke(currentComposer, 0)
    }
}
