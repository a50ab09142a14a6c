/*
 * Shows a long toast for each CardType collected from a flow, using the supplied context. FITBIT
 * and WHOOP each get their own configured-successfully string, and any other type is ignored
 * without a message.
 */
package app.manual

import ae.torvevik.pura.R
import android.content.Context
import android.widget.Toast
import app.health2.CardType
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigResultCollector(
    private val context: Context
) : FlowCollector<CardType> {
    override suspend fun emit(value: CardType) {
        when (value) {
            CardType.FITBIT -> Toast.makeText(
                context,
                context.resources.getString(R.string.pura_fitbit_configured_successfully),
                Toast.LENGTH_LONG
            ).show()

            CardType.WHOOP -> Toast.makeText(
                context,
                context.resources.getString(R.string.pura_whoop_configured_successfully),
                Toast.LENGTH_LONG
            ).show()

            else -> {}
        }
    }
}
