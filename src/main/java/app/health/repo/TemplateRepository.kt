package app.health.repo

/**
 * The content pages the backend keeps as templates (terms and conditions, privacy policy),
 * served by TemplateRepoImp. The screens run the loading handlers (GetTermsAndConditionsHandler,
 * PrivacyPolicyContinuation) on the implementation directly; the terms screen loads its text
 * through [loadTermsContent].
 */
interface TemplateRepository {
    /** The terms and conditions text: Success with the text (empty when the server sends none) or Failure. */
    suspend fun loadTermsContent(): state.LoadState<String>
}
