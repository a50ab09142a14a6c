/*
 * Builds the trends screen body: a header row with a navigation bar and an underlined download
 * link, above a selector for the current marker's graph data. Back navigation and the download
 * action go to the onClick and onDownloadTest callbacks. When the selector asks for the list, the
 * modal bottom sheet opens through show() in a coroutine launched in the given scope, because
 * show() suspends.
 */
package app.trends

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.velmemex.ui.VelmemexSelector
import app.common.NavBar
import app.common.PaddedContent
import app.quatelio.BloodMarkerGraphData
import app.ui.theme.AppTheme
import quatelio.BloodMarker
import id.AppTypographyLocal
import id.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.LoadState

class TrendsSheetWrapper(
    private val page: BloodMarker?,
    private val items: LoadState<BloodMarkerGraphData>?,
    private val onClick: () -> Unit,
    private val onDownloadTest: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke() {
        PaddedContent {
            Column(modifier = Modifier.fillMaxSize()) {
                // Bottom alignment lines up the download text with the bottom of the nav bar when
                // their heights differ.
                Row(verticalAlignment = Alignment.Bottom) {
                    // weight(1f) gives the nav bar the row's remaining width, so the download text
                    // keeps its natural size at the end.
                    NavBar(
                        modifier = Modifier.weight(1f),
                        title = stringResource(R.string.pura_trends),
                        onNavBackClick = onClick
                    )
                    Text(
                        text = stringResource(id = R.string.pura_download_test_list),
                        color = AppTheme.LocalExtendedColors.current.accent,
                        textDecoration = TextDecoration.Underline,
                        style = AppTypographyLocal.current.body,
                        modifier = Modifier.clickable {
                            onDownloadTest()
                        },
                    )
                }
                // weight(1f) makes the selector fill the height left below the header row, and
                // page and items may be null and are passed through as given.
                VelmemexSelector(
                    modifier = Modifier.weight(1f),
                    items = items,
                    page = page,
                    onShowList = { scope.launch { sheetState.show() } }
                )
            }
        }
    }
}
