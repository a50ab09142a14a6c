/*
 * Lays out an upload section with a header row holding a title and a test-list download link, a
 * line of explanation, a bordered file area and, once loading has succeeded, a close button. The
 * same LoadState and callbacks pass from CybevelUploadSection through PickUpFileSection into
 * UploadStateContent, which decides what appears inside the border. UploadPrompt is a separate
 * tap-to-upload block that can show an optional message below its hints. The caller holds all
 * state; these functions only read uiState and forward user actions.
 */
package app.fenvanor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import quatelio.QuateLioDocument
import state.LoadState
import button.TextActionButton
import container.BorderedBox
import modifier.clickableItem
import theme.LocalExtendedColors

/**
 * It is declared on ColumnScope so that it can call weight(1f), which means it must be placed
 * directly inside a Column. There it takes the space its siblings leave and animates size changes
 * as the upload state swaps content.
 */
@Composable
fun ColumnScope.CybevelUploadSection(
    modifier: Modifier = Modifier,
    uiState: LoadState<QuateLioDocument>,
    onDownloadTestListClick: () -> Unit = {},
    onDeleteClick: (String) -> Unit,
    onPickUpFileClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .weight(1f)
            .animateContentSize(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(R.string.pura_upload_cybevel),
                style = MaterialTheme.typography.titleSmall.copy(color = LocalExtendedColors.current.primaryText),
            )

            // Acts as a link: the underline marks it as tappable, and taps go to
            // onDownloadTestListClick, which defaults to doing nothing.
            Text(
                text = stringResource(R.string.pura_download_test_list),
                modifier = Modifier.clickableItem { onDownloadTestListClick() },
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodySmall.copy(color = LocalExtendedColors.current.primaryText),
            )
        }

        Text(
            text = stringResource(R.string.pura_upload_blood_work_body),
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.secondary),
        )

        // The same 16.dp serves as vertical padding around the file area and as the gap under the
        // close button, so changing it keeps both in step.
        val spacerHeight = 16.dp
        PickUpFileSection(
            modifier = Modifier.padding(vertical = spacerHeight),
            uiState = uiState,
            onDeleteClick = onDeleteClick,
            onPickUpFileClick = onPickUpFileClick,
        )

        // Pushes the close button to the bottom
        Spacer(Modifier.weight(1f))

        // The close button appears only on Success; in every other state the weighted spacer above
        // leaves the bottom empty.
        if (uiState is LoadState.Success) {
            TextActionButton(
                stringResource(R.string.coreui_close),
                onCloseClick,
                Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(spacerHeight))
        }
    }

}

/**
 * Wraps the state-driven content in a bordered box with 20.dp corners whose height animates
 * whenever UploadStateContent changes what it shows.
 */
@Composable
fun PickUpFileSection(
    modifier: Modifier = Modifier,
    uiState: LoadState<QuateLioDocument>,
    onDeleteClick: (String) -> Unit,
    onPickUpFileClick: () -> Unit
) {
    BorderedBox(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        cornerRadius = 20.dp,
        color = MaterialTheme.colorScheme.secondary,
    ) {
        UploadStateContent(
            uploadState = uiState,
            onPickUpFileClick = onPickUpFileClick,
            onDeleteClick = onDeleteClick
        )
    }
}

@Composable
fun UploadPrompt(
    onClick: () -> Unit,
    text: String? = null
) {
    // Both the whole column and the icon button call onClick, so a tap anywhere in the
    // 38.dp-padded block starts the same upload action.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 38.dp)
            .clickableItem(onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(48.dp),
        ) {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
        Text(
            text = stringResource(R.string.coreui_click_to_upload),
            style = MaterialTheme.typography.bodyLarge.copy(color = LocalExtendedColors.current.primaryText),
        )
        Text(
            text = stringResource(R.string.pura_pdf_max_5mb),
            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.secondary),
        )

        // Message shown below the hint while one is given
        AnimatedVisibility(visible = text != null) {
            ErrorTextVisibility(text)
        }
    }
}
