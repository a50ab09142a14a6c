/*
 * Lays out dialog content as a composable lambda: a full-width column padded by 24 dp, then an
 * optional small icon button at the top end that fires onClick, then the caller's content inside a
 * padded box.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class OptionRowContent(
    private val showIcon: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable BoxScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
        ) {
            // When showIcon is false, this layout gives onClick no way to fire, and the content
            // starts right at the column's top padding.
            if (showIcon) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.End),
                    content = DialogComposables.iconButtonContent,
                )
            }
            // This padding adds to the column's 24 dp, so the content sits 32 dp from the sides
            // and the bottom edge.
            Box(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 8.dp)
            ) {
                content()
            }
        }
    }
}
