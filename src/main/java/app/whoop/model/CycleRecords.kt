/*
 * Wrapper whose records field holds a list of CycleData entries.
 */
package app.whoop.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CycleRecords(
	@SerialName("records") val records: List<CycleData>
)
