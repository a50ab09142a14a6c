package repository

import app.model2.CheckPaymentStatusResponse
import app.model2.CreatePaymentResponse
import app.model2.PaymentConfirmationResponse
import domain.model.request.CreatePaymentRequest
import domain.model.request.PaymentConfirmationRequest
import result.Result

/**
 * Payment of a pharmacy delivery order: create it, poll its status, confirm it. Served by
 * PaymentRepoImp.
 */
interface PaymentRepository {
    suspend fun checkPaymentStatus(transactionId: String): Result<CheckPaymentStatusResponse>

    suspend fun paymentConfirmation(request: PaymentConfirmationRequest): Result<PaymentConfirmationResponse>

    suspend fun createPayment(request: CreatePaymentRequest): Result<CreatePaymentResponse>
}
