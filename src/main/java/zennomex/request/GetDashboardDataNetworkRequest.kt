/*
 * Serializable request body with a nullable encounterId defaulting to 0 and a required eid.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class GetDashboardDataNetworkRequest(
    val encounterId: Int? = 0,
    val eid: String
)
