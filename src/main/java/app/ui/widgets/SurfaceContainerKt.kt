/*
 * Wraps content in a clickable Material Surface with no elevation, outlined by the theme's
 * extended surface colour, and centres the content in a Box. When no click handler is passed, the
 * shared NoOpAction instance is used, so the default is always the same object.
 */
package app.ui.widgets

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.LocalExtendedColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SurfaceContainer(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.large,
    onClick: () -> Unit = NoOpAction.Instance,
    containerColor: Color = MaterialTheme.colors.surface,
    content: @Composable () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.border(1.dp, LocalExtendedColors.current.surface, shape),
        shape = shape,
        color = containerColor,
        elevation = 0.dp
    ) {
        Box(modifier = contentModifier, contentAlignment = Alignment.Center) {
            content()
        }
    }
}

class NoOpAction() : () -> Unit {
    companion object {
        val Instance = NoOpAction()
    }
    /**
     * Does nothing; a click still shows the Surface's indication.
     */
    override fun invoke() {}
}
