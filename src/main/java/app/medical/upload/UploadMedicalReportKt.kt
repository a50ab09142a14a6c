/*
 * Builds a Compose screen for uploading a medical report: a back button, a headline and intro
 * text, two upload media rows, and two action buttons side by side at the bottom.
 * UploadReportScreen passes all its parameters unchanged to UploadReportContent, which lays
 * everything out inside PaddedContent. The caller supplies navigation and upload behaviour through
 * the onBack, onMediaClick and onUpload lambdas, each of which defaults to doing nothing.
 */
package app.medical.upload

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import theme.LocalAppTypography
import id.Text
import ui.upload.UploadMedia
import app.common.PaddedContent
import app.common.BackButton
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton

@Composable
fun UploadReportContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onMediaClick: () -> Unit = {},
    onUpload: () -> Unit = {}
) = PaddedContent(modifier) {
    // The column scrolls vertically so all content stays reachable on short screens, and
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BackButton(onClick = onBack)

        // Typography is read once from the composition local and reused for the headline, the body
        // text and the outlined button.
        val typography = LocalAppTypography.current
        Text(
            text = stringResource(R.string.vcp_my_medical_reports),
            style = typography.headline
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.vcp_upload_medical_report_title),
            style = typography.body
        )
        Spacer(Modifier.height(24.dp))
        UploadMedia(onClick = onMediaClick)
        Spacer(Modifier.height(24.dp))
        UploadMedia(
            image = painterResource(R.drawable.vcp_ic_success),
            title = stringResource(R.string.vcp_upload_successful),
            subtitle = "File_Title.PDF | 313 KB . 31 Aug, 2022  ",
            showDelete = true,
            onClick = {},
            onDelete = {}
        )

        Spacer(Modifier.weight(1f, fill = true))
        // Both buttons take weight 1f, so they split the row width evenly after the 12dp gap
        // between them.
        Row(Modifier.fillMaxWidth()) {
            OutlinedTextButton.drawOutlinedButton(
                text = stringResource(R.string.vcp_skip),
                onClick = onUpload,
                textStyle = typography.body,
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.width(12.dp))
            FilledButton(
                text = stringResource(R.string.vcp_upload),
                onClick = onUpload,
                modifier = Modifier.weight(1f)
            )
        }
        Spacer(Modifier.height(28.dp))
    }
}

/**
 * This is the screen-level entry point, and it forwards modifier and callbacks in the same order
 * to UploadReportContent.
 */
@Composable
fun UploadReportScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onMediaClick: () -> Unit = {},
    onUpload: () -> Unit = {}
) = UploadReportContent(modifier, onBack, onMediaClick, onUpload)
