package r

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composables.ComposableLambda

/**
 * The list row of the blood-work history under its shrunk name, written from its one caller
 * (CybeVelReportItemContent): the icon, then the header over the status and any footer, then the
 * action, [spacing] dp apart; a tap on the row calls [onClick].
 */
object n_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier,
        icon: ComposableLambda,
        header: ComposableLambda,
        status: ComposableLambda,
        action: ComposableLambda,
        footer: ComposableLambda?,
        spacing: Int,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val call: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).then(modifier),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon.invoke(currentComposer, 0)
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
                    header.invoke(currentComposer, 0)
                    status.invoke(currentComposer, 0)
                    footer?.invoke(currentComposer, 0)
                }
                action.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
