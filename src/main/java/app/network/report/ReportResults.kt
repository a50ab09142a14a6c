/*
 * Holds one report's order and result details for kotlinx.serialization, with every field nullable
 * and defaulting to null so absent keys still decode.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dates stay raw strings, and the nested entries come from the input key resultData rather than
 * the property name.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.reports.ReportResults")
data class ReportResults(
    val epiNumber: String? = null,
    val orderActivityType: String? = null,
    val resultDate: String? = null,
    val reportName: String? = null,
    val orderStatus: String? = null,
    val result: String? = null,
    val reportDocumentedDate: String? = null,
    val examDate: String? = null,
    val reportSignedBy: String? = null,
    @SerialName("resultData")
    val resultDatumNetworkResponses: List<ResultDataNetworkResponse>? = null
)
