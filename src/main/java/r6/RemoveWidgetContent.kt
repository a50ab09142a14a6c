/*
 * Lays out the remove-widget confirmation body as a padded column: a question, a note, then a
 * full-width yes button wired to onConfirm and a full-width cancel button wired to onCancel.
 * RemoveWidgetDialog places this inside a Surface within a Dialog.
 */
package r6

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import id.AppTypographyLocal

@Composable
internal fun RemoveWidgetContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
        // The question takes its style from the AppTypographyLocal composition local, with the
        // font size fixed at 16 sp.
        Text(
            stringResource(R.string.pura_remove_widget_question),
            fontSize = 16.sp,
            style = AppTypographyLocal.current.textStyle
        )
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.pura_remove_widget_note))

        Spacer(Modifier.height(24.dp))
        FilledButton.drawFilledButton(
            stringResource(R.string.pura_yes),
            onConfirm,
            Modifier.fillMaxWidth()
        )

        // The confirm button sits above the cancel button, with 16 dp between them.
        Spacer(Modifier.height(16.dp))
        OutlinedTextButton.drawOutlinedButton(
            stringResource(R.string.coreui_cancel),
            onCancel,
            Modifier.fillMaxWidth(),
        )
    }
}
