/*
 * Wraps dialog content in a Material Surface clipped to the theme's large shape, and hands the
 * inner layout, the icon button and click handling to OptionRowContent.
 */
package app.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

class SurfaceContentLambda(
    private val showIcon: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable BoxScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Surface(
            modifier = Modifier
                .clip(
                    MaterialTheme.shapes.large
                ),
            content = OptionRowContent(showIcon, onClick, content),
        )
    }
}
