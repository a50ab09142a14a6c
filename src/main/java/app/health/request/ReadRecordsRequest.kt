/*
 * Describes a read of one record type within a time range. Only the type and the filter come from
 * the caller; origins, order, page size and page token are fixed. Equality and hashing cover all
 * six properties, so two requests built from equal arguments are equal.
 */
package app.health.request

import filter.TimeRangeFilter
import kotlin.reflect.KClass
import provider.HealthPackage
import records.Record
import xz.a0_2

public class ReadRecordsRequest<T : Record>(
  recordType: KClass<*>,
  timeRangeFilter: TimeRangeFilter,
) {
  /**
   * Callers must pass the KClass of T, because this cast is unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  public val recordType: KClass<T> = recordType as KClass<T>
  public val timeRangeFilter: TimeRangeFilter = timeRangeFilter
  public val dataOrigins: Set<HealthPackage> = a0_2.u
  public val ascending: Boolean = true
  /**
   * With a fixed size of 1000 and no page token, the request always asks for the first page.
   */
  public val pageSize: Int = 1000
  public val pageToken: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != this.javaClass) return false

    other as ReadRecordsRequest<*>

    if (this.recordType != other.recordType) return false
    if (this.timeRangeFilter != other.timeRangeFilter) return false
    if (this.dataOrigins != other.dataOrigins) return false
    if (this.ascending != other.ascending) return false
    if (this.pageSize != other.pageSize) return false
    if (this.pageToken != other.pageToken) return false

    return true
  }

  override fun hashCode(): Int {
    var result = recordType.hashCode()
    result = 31 * result + timeRangeFilter.hashCode()
    result = 31 * result + dataOrigins.hashCode()
    result = 31 * result + ascending.hashCode()
    // pageSize is already an Int, so it is added directly without hashing.
    result = 31 * result + pageSize
    result = 31 * result + (pageToken?.hashCode() ?: 0)
    return result
  }
}
