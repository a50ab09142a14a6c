package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.widgets.SurfaceContainer

/** A home section's card: the [SurfaceContainer], whose tap runs [onActionClick]. */
@Composable
fun SectionCard(modifier: Modifier = Modifier, onActionClick: () -> Unit, content: @Composable () -> Unit) =
    SurfaceContainer(modifier = modifier, onClick = onActionClick, content = content)
