/*
 * Declares one suspend call that returns clinical report menus along with a message.
 */
package app.data.remote

import app.model4.ClinicalReportMenu
import app.health2.ModelWithMessage
import result.Result

interface ListSource {
    suspend fun fetchList(): Result<ModelWithMessage<List<ClinicalReportMenu>>>
}
