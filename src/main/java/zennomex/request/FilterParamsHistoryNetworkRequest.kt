/*
 * Serializable filter data: an encounter ID, start and end dates kept as plain strings, and lists
 * of patient, prescriber and status values.
 */
package zennomex.request

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so calling the constructor with no arguments gives empty strings and
 * empty lists.
 */
@Serializable
data class FilterParamsHistoryNetworkRequest(val encounterId: String = "",
                                        val endDate: String = "",
                                        val patients: List<Int> = listOf(),
                                        val prescribers: List<String> = listOf(),
                                        val startDate: String = "",
                                        val status: List<Int> = listOf())
