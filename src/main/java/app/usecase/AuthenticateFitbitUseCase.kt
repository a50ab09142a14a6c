/*
 * Exchanges a Fitbit authorization code, together with the stored code verifier, for an auth model
 * through the repository, and saves the model only when the exchange succeeds.
 */
package app.usecase

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import fitbit.repository.FitbitCredentialsRepository
import networking.fitbit.model.FitbitAuthModel
import app.repository.impl.FitbitAuthRepositoryImpl as FitbitAuthRepoImpl
import app.health.repo.FitbitAuthRepository
import result.Result

class AuthenticateFitbitUseCase(
    val context: Context,
    val fitbitCredentialsRepository: FitbitCredentialsRepository,
    fitbitRepository: FitbitAuthRepoImpl
) {
    /**
     * Held as the interface type, but authenticateFitbit casts it back to FitbitAuthRepoImpl. The
     * constructor only accepts that implementation, so the cast holds.
     */
    val fitbitRepository: FitbitAuthRepository = fitbitRepository

    /**
     * Returns null on any error or exception other than cancellation, which is rethrown, so
     * callers cannot tell failures apart. Credentials
     * are saved only on success.
     */
    suspend fun authenticateFitbit(
        code: String,
        credentialsStorage: FitbitCredentialsRepository
    ): FitbitAuthModel? {
        return try {
            // The code verifier is read from the credentialsStorage argument, not from the
            // fitbitCredentialsRepository property.
            val result = (fitbitRepository as FitbitAuthRepoImpl)
                .fetchFitbitAuthToken(code, credentialsStorage.codeVerifier)

            when (result) {
                is Result.Success -> {
                    // If the value has another type, the cast throws ClassCastException, and the
                    // generic catch turns that into null.
                    val authModel = result.value as FitbitAuthModel
                    credentialsStorage.storeFitbitAuth(authModel)
                    authModel
                }
                is Result.Error -> null
            }
        } catch (e: CancellationException) {
            // Rethrown so the caller's coroutine is cancelled instead of receiving null.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
