package app.usecase

import api.request.CreateOTPRequest
import api.request.VerifyOTPRequest
import app.auth.response2.VerifyOtpResponse
import app.health2.MessageModel
import app.health2.UserProfile
import app.repository.impl.UserRepositoryImpl
import app.utils2.toPlacement
import auth.request.CreateOtpNetworkRequest
import auth.request.VerifyOtpEmailNetworkRequest
import auth.request.VerifyOtpNetworkRequest
import result.Result

/**
 * The one-time codes of the OTP steps (VerifyAccountViewModel, BelmeTraUserFoundViewModel): creates
 * and checks SMS and e-mail codes over UserApi through the repository's request handler, and checks
 * a new number's code through UserRepositoryImpl. The steps reach the code calls as [api].
 */
class VerifyOtpService(private val userRepository: UserRepositoryImpl) {
    /** The code calls, under the name the OTP steps read them by. */
    val api: VerifyOtpService get() = this

    suspend fun createOtp(request: CreateOTPRequest): Result<MessageModel> =
        userRepository.requestHandler.handle {
            userRepository.api.createOtp(CreateOtpNetworkRequest(request.userName)).toPlacement()
        }

    suspend fun createOtpEmail(request: CreateOTPRequest): Result<MessageModel> =
        userRepository.requestHandler.handle {
            userRepository.api.createOtpEmail(CreateOtpNetworkRequest(request.userName)).toPlacement()
        }

    /** A verified code hands back the user's id as verifieduuId, for the password step. */
    suspend fun verifyOtp(request: VerifyOTPRequest): Result<VerifyOtpResponse> =
        userRepository.requestHandler.handle {
            val data = userRepository.api.verifyOtp(VerifyOtpNetworkRequest(mobile = request.userName, otp = request.otp)).data
            VerifyOtpResponse(isOTPVerified = true, mobile = data.mobile ?: request.userName, userName = request.userName, verifieduuId = data.id)
        }

    suspend fun verifyOtpEmail(request: VerifyOTPRequest): Result<VerifyOtpResponse> =
        userRepository.requestHandler.handle {
            val data = userRepository.api.verifyOtpEmail(VerifyOtpEmailNetworkRequest(userName = request.userName, otp = request.otp)).data
            VerifyOtpResponse(isOTPVerified = true, mobile = data.mobile.orEmpty(), userName = request.userName, verifieduuId = data.id)
        }

    /** The number update's code; the profile comes back with the new number. */
    suspend fun verifyUpdateNumberOtp(otp: Int, userName: String): Result<UserProfile> =
        userRepository.verifyOTPUpdatePhone(VerifyOTPRequest(otp = otp, userName = userName))
}
