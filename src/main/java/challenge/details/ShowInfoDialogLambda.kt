/*
 * Builds the click action for an info icon. When invoked, it passes a dialog title and message to
 * onShowDetails, choosing the average or the total texts by forAverage. Only the average message
 * takes averageType as a format argument.
 */
package challenge.details

import ae.torvevik.pura.R
import android.content.Context

class ShowInfoDialogLambda(
    private val context: Context,
    private val averageTypeDescription: String,
    private val totalTypeDescription: String,
    private val averageType: String,
    private val onShowDetails: (String, String) -> Unit,
    private val forAverage: Boolean
) : () -> Unit {

    override fun invoke() {
        onShowDetails(
            if (forAverage) averageTypeDescription else totalTypeDescription,
            if (forAverage) context.getString(R.string.pura_average_info_description, averageType)
            else context.getString(R.string.pura_total_info_description)
        )
    }
}
