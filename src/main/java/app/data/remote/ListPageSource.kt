package app.data.remote

import app.health2.ModelWithMessage
import app.model4.Speciality
import result.Result

interface ListPageSource {
    /**
     * Paged only by page and pageSize; no request object narrows the Speciality list.
     */
    suspend fun fetchListPage(page: Int, pageSize: Int): Result<ModelWithMessage<List<Speciality>>>
}
