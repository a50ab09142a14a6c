/*
 * Wraps Log entries under the key sleep, empty if the key is absent; its serial name lacks the 2.
 */
package fitbit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.health.core.fitbit.model.SleepLog")
data class SleepLog2(
  @SerialName("sleep")
  val sleep: List<Log>? = ArrayList()
)
