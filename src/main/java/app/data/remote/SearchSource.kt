/*
 * Declares payment calls: one checks payment status by patient id, and one creates a payment from
 * a CreatePaymentVCPRequest.
 */
package app.data.remote

import app.model2.CheckPaymentStatusResponse
import app.model2.CreatePaymentResponse
import domain.model.request.CreatePaymentVCPRequest
import result.Result

interface SearchSource {
    suspend fun search(patientId: String): Result<CheckPaymentStatusResponse>
    suspend fun resolveSearch(request: CreatePaymentVCPRequest): Result<CreatePaymentResponse>
}
