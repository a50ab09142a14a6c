/*
 * Declares paged loading of sick leaves, selected by page, pageSize and a SickLeavesRequest
 * filter.
 */
package app.data.remote

import app.model5.SickLeave
import app.model5.SickLeavesRequest
import app.persistent.PersistentList
import result.Result

interface PageSource {
    suspend fun loadPage(
        page: Int,
        pageSize: Int,
        request: SickLeavesRequest,
    ): Result<PersistentList<SickLeave>>
}
