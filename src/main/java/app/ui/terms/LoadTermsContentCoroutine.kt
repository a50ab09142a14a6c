/*
 * Loads the terms HTML into termsState: marks Loading, runs GetTermsAndConditionsHandler on the
 * request handler's dispatcher, then maps the Result to Failure or Success.
 */
package app.ui.terms

import ae.torvevik.pura.ui.screen.terms.TermsConditionsViewModel
import kotlinx.coroutines.withContext
import app.health2.ModelWithMessage
import app.repository.impl.GetTermsAndConditionsHandler
import app.repository.impl.TemplateRepoImp as TemplateRemoteRepo
import result.Result
import state.LoadState

class LoadTermsContentCoroutine(
    private val viewModel: TermsConditionsViewModel
) {
    suspend operator fun invoke() {
        viewModel.termsState.value = LoadState.Loading
        val termsRepo = viewModel.termsRepo as TemplateRemoteRepo
        val errorHandler = termsRepo.requestHandler
        // Only the fetch runs on the handler's dispatcher; the state writes before and after it
        // stay in the caller's context.
        val result = withContext(errorHandler.dispatcher) {
            GetTermsAndConditionsHandler(
                errorHandler,
                termsRepo
            ).execute()
        }
        // A null payload becomes an empty string; a Result that is neither Error nor Success
        // returns early and leaves the state at Loading.
        val termsState = if (result is Result.Error) LoadState.Failure(result.exception) else if (result is Result.Success<*>) LoadState.Success(
            (result.value as ModelWithMessage<String?>).data.orEmpty()
        ) else return
        viewModel.termsState.value = termsState
    }
}
