/*
 * Lays out the blood-work screen as a column: a padded title bar, a row of two tabs, then one body
 * picked by the tab index the caller holds. The history body gets the upload and history states
 * with the upload, delete, link and download callbacks. The trends body gets a test-list link and
 * the marker selector, fed with the graph state and the selected marker. Tab taps write straight
 * into selectedTab, so the caller owns the choice and this body recomposes when it changes.
 */
package app.cybevel

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.common.NavBar
import app.common.PaddedContent
import app.quatelio.BloodMarkerGraphData
import app.velmemex.ui.QuateLioHistoryContent
import app.velmemex.ui.VelmemexSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quatelio.BloodMarker
import quatelio.QuateLioDocument
import quatelio.QuateLioHistory
import state.LoadState

/**
 * The blood-work screen under its marker sheet: the title bar, then two tabs chosen by
 * [selectedTab]: the history (upload a report, the reports uploaded) and the trends (the selected
 * marker's readings; its field opens the marker sheet; the test list can be opened).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CybeVelBody(
    selectedTab: MutableIntState,
    detailState: LoadState<QuateLioDocument>?,
    historyState: LoadState<List<QuateLioHistory>>?,
    onPickPdf: () -> Unit,
    onDeleteUploadedQuateLio: (String) -> Unit,
    onReportLinkClick: (String, String) -> Unit,
    onDeleteQuateLio: (String) -> Unit,
    onOpenReportFileClick: (String) -> Unit,
    selectedMarker: BloodMarker?,
    resultState: LoadState<BloodMarkerGraphData>?,
    onNavBack: () -> Unit,
    onStartTestListClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // The column fills the screen less 16 dp at the bottom. That bounded height is what the
    // weight(1f) bodies below share out.
    Column(modifier = Modifier.fillMaxSize().padding(bottom = 16.dp)) {
        PaddedContent { NavBar(title = stringResource(R.string.pura_cybevel_report), onNavBackClick = onNavBack) }
        // The list order fixes the indices: 0 is the reports history and 1 is the trends. Both the
        // tab row and the branch below rely on that.
        val tabs = listOf(R.string.pura_reports_history, R.string.pura_trends)
        // Each tab is marked selected when its index equals the held value, and a tap stores its
        // own index.
        TabRow(selectedTabIndex = selectedTab.intValue) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTab.intValue == index,
                    onClick = { selectedTab.intValue = index },
                    text = { Text(stringResource(title)) },
                )
            }
        }
        // Only 0 picks the history; any other value falls to the trends branch.
        if (selectedTab.intValue == 0) {
            // A null history state is passed on as Loading until a load stores a value.
            QuateLioHistoryContent(
                modifier = Modifier.weight(1f),
                uploadState = detailState,
                quateLioHistoryState = historyState ?: LoadState.Loading,
                onPickUpFileClick = onPickPdf,
                onUploadedDocumentDeleteClick = onDeleteUploadedQuateLio,
                onCybeVelClick = onReportLinkClick,
                onDeleteCybeVelClick = onDeleteQuateLio,
                onCybeVelDownloadClick = onOpenReportFileClick,
            )
        } else {
            Column(modifier = Modifier.weight(1f).padding(horizontal = 20.dp)) {
                Text(
                    stringResource(R.string.pura_download_test_list),
                    modifier = Modifier.padding(top = 12.dp).clickable(onClick = onStartTestListClick),
                    color = MaterialTheme.colors.primary,
                    textDecoration = TextDecoration.Underline,
                )
                // show() suspends while the sheet animates, so it is launched in the caller's
                // scope rather than called from the click.
                VelmemexSelector(
                    modifier = Modifier.weight(1f),
                    items = resultState,
                    page = selectedMarker,
                    onShowList = { scope.launch { sheetState.show() } },
                )
            }
        }
    }
}
