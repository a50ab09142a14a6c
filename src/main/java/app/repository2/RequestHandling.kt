package app.repository2

import app.support.ApiExceptionMapper
import kotlinx.coroutines.withContext
import result.Result

/**
 * Runs a call that already builds its own Result on the handler's context; a thrown failure
 * (other than cancellation) becomes Result.Error as [ApiExceptionMapper.handle] maps it.
 */
suspend fun <T> handle(requestHandler: ApiExceptionMapper, block: suspend () -> Result<T>): Result<T> =
    withContext(requestHandler.dependency) {
        when (val outcome = requestHandler.handle(block)) {
            is Result.Success -> outcome.value
            is Result.Error -> outcome
        }
    }
