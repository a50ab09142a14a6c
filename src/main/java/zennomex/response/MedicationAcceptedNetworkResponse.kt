/*
 * Count of updated prescriptions: a missing key decodes to 0, but an explicit null stays null.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class MedicationAcceptedNetworkResponse(
    val prescriptionsUpdated: Int? = 0
)
