package app.repository.impl

import app.health2.ModelWithMessage
import app.health2.UserMain
import app.mapper.HealthDataMapper
import app.network.api.UserApi
import app.support.ApiExceptionMapper
import auth.request.SignInBelmeTraOtpNetworkRequest
import result.Result

/**
 * Signs in the account found for a UAE Pass person once its one-time code was verified, mapped to
 * UserMain through toWrapper, as the other UAE Pass sign-ins; failures are mapped by the handler.
 */
internal class SignInBelmeTraOtpContinuation(
    private val errorMapper: ApiExceptionMapper,
    private val service: UserApi,
    private val request: SignInBelmeTraOtpNetworkRequest,
) {
    suspend operator fun invoke(): Result<ModelWithMessage<UserMain>> = errorMapper.handle {
        val response = service.signInWithBelmeTraOtp(request)
        ModelWithMessage(data = HealthDataMapper.toWrapper(response.data), message = response.message)
    }
}
