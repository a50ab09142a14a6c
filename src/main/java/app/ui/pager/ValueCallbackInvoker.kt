package app.ui.pager

import app.health2.UserProfile

/**
 * Wrapper that forwards a value payload to the provided callback.
 */
internal class ValueCallbackInvoker(
    private val onClick: (UserProfile) -> Unit,
    private val value: UserProfile
) : Function0<Unit> {
    
    /**
     * The profile is fixed at construction, so every call passes that same value.
     */
    override fun invoke() = onClick(value)
}
