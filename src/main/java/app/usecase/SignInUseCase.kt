package app.usecase

import api.request.SignInEmailRequest
import api.request.SignInEmailWithUAETokenRequest
import api.request.SignInRequest
import api.request.SignInUaeTokenRequest
import app.health.repo.SettingsRepository
import app.health2.ModelWithMessage
import app.health2.UserMain
import app.health2.UserProfile
import app.repository.impl.AuthRepoImp
import app.repository.impl.SignInBelmeTraContinuation
import app.repository.impl.SignInBelmeTraOtpContinuation
import auth.request.SignInBelmeTraOtpNetworkRequest
import app.repository.impl.SignInBelmeTraPhoneHandler
import app.repository.impl.SignInContinuation
import app.repository.impl.SignInUsingEmailHandler
import app.repository.impl.VerifyBelmeTraCodeContinuation
import app.support.ApiExceptionMapper
import networking.domain.model.Token
import result.Result

/**
 * Sign-in for the sign-in and UAE Pass screens: each call is handed to its request handler over
 * [authRepo]'s UserApi. On success the signed-in user and its tokens are stored through
 * [localRepo], as the sign-up and set-password use cases do, and the result is returned unchanged.
 */
class SignInUseCase(
    private val authRepo: AuthRepoImp,
    private val errorMapper: ApiExceptionMapper,
    private val localRepo: SettingsRepository
) {
    /** Signs in with mobile number and password. */
    suspend fun signInWithPhone(phone: String, password: String): Result<ModelWithMessage<UserProfile>> =
        SignInContinuation(errorMapper, authRepo.apiService, SignInRequest(mobile = phone, password = password))()
            .also { store(it) }

    /** Signs in with e-mail and password. */
    suspend fun signInWithEmail(email: String, password: String): Result<ModelWithMessage<UserProfile>> =
        SignInUsingEmailHandler(errorMapper, authRepo, SignInEmailRequest(userName = email, password = password)).execute()
            .also { store(it) }

    /** Signs in with mobile number and password and links the UAE Pass account of [belmeTraToken]. */
    suspend fun signInWithPhone(phone: String, password: String, belmeTraToken: String): Result<ModelWithMessage<UserMain>> =
        SignInBelmeTraPhoneHandler(errorMapper, authRepo, SignInUaeTokenRequest(phone, password, belmeTraToken)).execute()
            .also { storeMain(it) }

    /** Signs in with e-mail and password and links the UAE Pass account of [belmeTraToken]. */
    suspend fun signInWithEmail(email: String, password: String, belmeTraToken: String): Result<ModelWithMessage<UserMain>> =
        SignInBelmeTraContinuation(errorMapper, authRepo.apiService, SignInEmailWithUAETokenRequest(email, password, belmeTraToken))()
            .also { storeMain(it) }

    /**
     * Signs in the account found for a UAE Pass person (by [email] or [phone]) once its one-time
     * code was verified, and links it to the UAE Pass account of [belmeTraToken].
     */
    suspend fun signIn(email: String, phone: String, belmeTraToken: String): Result<ModelWithMessage<UserMain>> =
        SignInBelmeTraOtpContinuation(errorMapper, authRepo.apiService, SignInBelmeTraOtpNetworkRequest(email, phone, belmeTraToken))()
            .also { storeMain(it) }

    /** Swaps the code UAE Pass returned for the UAE Pass person and, if one exists, its account. */
    suspend fun verifyBelmeTraCode(code: String): Result<ModelWithMessage<UserMain>> =
        VerifyBelmeTraCodeContinuation(errorMapper, authRepo.apiService, code)()

    private suspend fun store(result: Result<ModelWithMessage<UserProfile>>) {
        if (result is Result.Success) result.value.data?.let { save(it) }
    }

    private suspend fun storeMain(result: Result<ModelWithMessage<UserMain>>) {
        if (result is Result.Success) result.value.data?.userData?.let { save(it) }
    }

    // The user is stored before the token built from its access and refresh values.
    private suspend fun save(user: UserProfile) {
        localRepo.updateSettings(user)
        localRepo.applySettings(Token(user.accessToken, user.refreshToken))
    }
}
