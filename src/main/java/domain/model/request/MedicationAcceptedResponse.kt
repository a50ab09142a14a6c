/*
 * Holds the prescription count a medication-acceptance response reports, serializable through
 * kotlinx.serialization.
 */
package domain.model.request

import kotlinx.serialization.Serializable

@Serializable
data class MedicationAcceptedResponse (
    val prescriptionsUpdated: Int
)
