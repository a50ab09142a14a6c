package app.ui.compose

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

// Tab row divider that draws nothing.
val previewLambda: @Composable () -> Unit = {}

// Tab row indicator that draws nothing.
val listPanelLambda: @Composable (List<TabPosition>) -> Unit = {}
