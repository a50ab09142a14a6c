/*
 * Draws the sick-leave screen as one column: the top bar, a row with the two filter dates, and
 * below them a body chosen by the list's load state. The caller owns all the state; this code only
 * reads the form and the load state and turns taps into the given callbacks. The end date accepts
 * taps only while enable is true, so the caller decides when it may be picked, for example only
 * after a start date is set.
 */
package sickleave

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model5.SickLeave
import collections.ItemList
import components.TopBar
import form.SickLeaveForm
import state.LoadState

/**
 * The sick-leave list: the heading, the filter's start and end dates (the start opens its picker
 * through [onPrimaryAction], the end through [onSecondaryAction] once [enable] is set), then the
 * loaded sick leaves, each opening [onItemClick].
 */
@Composable
fun SickLeavesContent(
    onBack: () -> Unit,
    sickLeaveState: SickLeaveForm,
    listState: LazyListState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onItemClick: (SickLeave) -> Unit,
    sickLeaves: LoadState<ItemList<SickLeave>>,
    enable: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.vcp_sick_leave), onBack = onBack)
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty start date shows the placeholder label instead, so the field never renders
            // blank.
            DateField(
                text = sickLeaveState.startDate.ifEmpty { stringResource(R.string.vcp_start_date) },
                modifier = Modifier.weight(1f).clickable(onClick = onPrimaryAction),
            )
            Spacer(Modifier.width(16.dp))
            Text(stringResource(R.string.vcp_to))
            Spacer(Modifier.width(16.dp))
            // clickable(enabled = enable) keeps the end field drawn as usual but ignores its taps
            // while enable is false.
            DateField(
                text = sickLeaveState.endDate.ifEmpty { stringResource(R.string.vcp_end_date) },
                modifier = Modifier.weight(1f).clickable(enabled = enable, onClick = onSecondaryAction),
            )
        }
        Spacer(Modifier.height(16.dp))
        // Loading and Failure each fill the rest of the column with a centred view; only Success
        // shows the list.
        when (sickLeaves) {
            is LoadState.Loading -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            is LoadState.Success -> LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // SickLeaveLazyColumnContent returns a block for the list's scope, applied here to
                // this LazyColumn; it is handed the form as well as the loaded items.
                SickLeaveLazyColumnContent(sickLeaves, sickLeaveState, onItemClick)(this)
            }
            is LoadState.Failure -> Box(Modifier.fillMaxSize()) {
                // A failure whose exception has no message shows empty text instead of failing on
                // null.
                Text(sickLeaves.exception.message.orEmpty(), Modifier.align(Alignment.Center))
            }
        }
    }
}

/** One date of the filter with its drop-down arrow. */
@Composable
private fun DateField(text: String, modifier: Modifier) {
    // Padding comes after the caller's modifier, so the caller's clickable area also covers the
    // padding.
    Row(modifier = modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text the space left beside the icon; with maxLines = 1 a long date
        // is cut to one line and the arrow stays in view.
        Text(text, modifier = Modifier.weight(1f), maxLines = 1)
        DateIconComposable()
    }
}
