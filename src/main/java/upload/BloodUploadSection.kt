/*
 * Shows the blood-work upload card, whose lower part follows the caller's nullable upload state: a
 * spinner while loading, the uploaded report's link with a delete button once it succeeds, and
 * otherwise the PDF pick button. The card keeps no state of its own; picking a file and deleting
 * are handed back through the two callbacks, and the caller feeds the resulting state back in.
 */
package upload

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import model.UploadedDocument
import state.LoadState

/**
 * The top of the blood-work history: what to upload and the button that picks a PDF. While an upload
 * runs it shows progress instead of the button; the report just uploaded can be deleted from here.
 */
@Composable
fun BloodUploadSection(
    uploadState: LoadState<UploadedDocument>?,
    onPickUpFileClick: () -> Unit,
    onUploadedDocumentDeleteClick: (String) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.pura_upload_cybevel), style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.pura_upload_blood_work_body), style = MaterialTheme.typography.body2)
            // Null and every state besides Loading and Success, such as a failure, fall to the
            // else branch, so the pick button comes back and the user can try again.
            when (uploadState) {
                LoadState.Loading -> CircularProgressIndicator(modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally))
                is LoadState.Success -> Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the link only the width left in the row, so a long link
                    // wraps instead of pushing the delete button off the card.
                    Text(uploadState.data.documentLink, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body2)
                    // The callback gets the document's id, not the link shown beside it.
                    TextButton(onClick = { onUploadedDocumentDeleteClick(uploadState.data.id) }) {
                        Text(stringResource(R.string.pura_delete))
                    }
                }
                else -> Button(onClick = onPickUpFileClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.vcp_upload_pdf))
                }
            }
        }
    }
}
