package app.fenvanor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import state.UiState
import upload.UploadResult

/**
 * Forwards every argument unchanged to CybevelUploadViewContent and adds no state of its own.
 */
@Composable
fun UploadStateContentWrapper(
    modifier: Modifier = Modifier,
    state: UiState<UploadResult>,
    onFileSelected: (String) -> Unit,
    onRetry: () -> Unit,
) {
    CybevelUploadViewContent(
        modifier = modifier,
        state = state,
        onFileSelected = onFileSelected,
        onRetry = onRetry,
    )
}
