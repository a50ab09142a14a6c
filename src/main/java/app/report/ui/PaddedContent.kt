package app.report.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [all] dp of padding on every side of a report section. */
internal fun Modifier.paddedContent(all: Double): Modifier = padding(all.dp)
