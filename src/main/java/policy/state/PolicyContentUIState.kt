package policy.state

// UI state for the policy content screen.
data class PolicyContentUIState (
    // Type of content to display, TERMS_AND_CONDITIONS by default.
    val contentType: ContentType? = ContentType.TERMS_AND_CONDITIONS,
    // Indicates whether the content is currently being loaded.
    val isLoading: Boolean = false,
    // Indicates whether a sign-in error occurred.
    val isSignInError: Boolean = false
)
