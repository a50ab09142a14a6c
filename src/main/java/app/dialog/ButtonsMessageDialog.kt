package app.dialog

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * [MessageDialog] in the form the appointment confirmation calls it: the message with a close
 * button ([onSecondaryButtonClick]) and, when [primaryButtonText] is given, a primary button
 * ([onPrimaryButtonClick]) above it. [dismissOnBackPress] false keeps it open until a button is
 * pressed; [primaryButtonVariant] is kept for the callers' form (the primary button has one style).
 */
@Composable
fun MessageDialog(
    dialogMessage: String,
    dismissOnBackPress: Boolean = true,
    onSecondaryButtonClick: () -> Unit = {},
    primaryButtonText: String? = null,
    primaryButtonVariant: ButtonVariant = ButtonVariant.NEGATIVE,
    onPrimaryButtonClick: () -> Unit = {},
) {
    MessageDialog(
        message = dialogMessage,
        cancelable = dismissOnBackPress,
        showPrimary = primaryButtonText != null,
        primaryText = primaryButtonText.orEmpty(),
        secondaryText = stringResource(R.string.coreui_close),
        onPrimary = onPrimaryButtonClick,
        onSecondary = onSecondaryButtonClick,
        onNeutral = onSecondaryButtonClick,
    )
}
