package policy.state

/**
 * Which template page the policy content screen shows; the screen that always shows the privacy
 * policy sets PRIVACY_POLICY, the default is the terms and conditions.
 */
enum class ContentType {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
}
