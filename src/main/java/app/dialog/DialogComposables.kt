package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Slot contents the dialogs share: the close button's icon ([OptionRowContent]), [CloseIconHolder]'s. */
internal object DialogComposables {
    val iconButtonContent: @Composable () -> Unit = { CloseIconHolder.CloseIconCA(currentComposer, 0) }
}
