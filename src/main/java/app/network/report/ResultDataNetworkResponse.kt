/*
 * Holds one report result as it arrives from the network, deserialized with kotlinx.serialization;
 * every field is an optional string that is null when absent.
 */
package app.network.report

import kotlinx.serialization.Serializable

@Serializable
data class ResultDataNetworkResponse(
    val resultType: String? = null,
    val resultCode: String? = null,
    val resultValue: String? = null,
    val resultUnit: String? = null,
    val resultPerformedDate: String? = null,
    val resultRange: String? = null,
    val resultStatus: String? = null,
    val resultStatusCode: String? = null,
    val resultStatusFlag: String? = null,
    val resultInterpretation: String? = null,
)
