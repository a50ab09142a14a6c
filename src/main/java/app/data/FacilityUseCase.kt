/*
 * Wraps the PagedSource that FacilityPaginatedDataSource reads facility pages from.
 */
package app.data

import app.data.remote.PagedSource

class FacilityUseCase(
  val appointmentsRepo: PagedSource
)
