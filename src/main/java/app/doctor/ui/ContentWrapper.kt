/*
 * Bundles a modifier and four composable slot lambdas into one composable value. Invoking it
 * forwards them to FourSlotColumn in header, body, footer, trailing order.
 */
package app.doctor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentWrapper(
    modifier: Modifier,
    headerContent: @Composable () -> Unit,
    bodyContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    changed: Int,
    defaultFlag: Int,
) : @Composable () -> Unit {
    val modifier: Modifier = modifier
    val headerContent: @Composable () -> Unit = headerContent
    val bodyContent: @Composable () -> Unit = bodyContent
    val footerContent: @Composable () -> Unit = footerContent
    val trailingContent: @Composable () -> Unit = trailingContent
    val changed: Int = changed
    val defaultFlag: Int = defaultFlag

    @Composable
    override fun invoke() {
        // The slots are passed by position, so reordering these arguments changes which slot each
        // lambda fills.
        FourSlotColumn(modifier, headerContent, bodyContent, footerContent, trailingContent)
    }
}
