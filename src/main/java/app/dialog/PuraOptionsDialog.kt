package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's bottom dialog ([PuraDialog]) offering where a document comes from: a title and a
 * hint, then, when [showOptions] holds, one row each to take a photo, pick a PDF or pick from the
 * phone's images. A tap outside closes it only when [isCancelable] holds.
 */
@Composable
fun PuraDialog(
    title: String,
    text: String,
    takePhotoText: String,
    uploadPdfText: String,
    uploadFromPhoneText: String,
    isCancelable: Boolean = true,
    showOptions: Boolean = true,
    onFromCamera: () -> Unit = {},
    onFromPdf: () -> Unit = {},
    onFromGallery: () -> Unit = {},
) {
    PuraDialog(dismissOnClickOutside = isCancelable) {
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            Text(text = title, style = MaterialTheme.typography.h6)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = text, style = MaterialTheme.typography.body2)
            if (showOptions) {
                Spacer(modifier = Modifier.height(16.dp))
                TextButton(onClick = onFromCamera) { Text(text = takePhotoText) }
                TextButton(onClick = onFromPdf) { Text(text = uploadPdfText) }
                TextButton(onClick = onFromGallery) { Text(text = uploadFromPhoneText) }
            }
        }
    }
}
