package app.health.repo

/**
 * The content pages the backend keeps as templates (terms and conditions, privacy policy),
 * served by TemplateRepoImp. The screens run the loading handlers (GetTermsAndConditionsHandler,
 * PrivacyPolicyContinuation) on the implementation directly, so this type declares no members.
 */
interface TemplateRepository
