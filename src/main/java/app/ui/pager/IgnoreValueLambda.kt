package app.ui.pager

import app.health2.UserProfile

/**
 * Callback that ignores the given profile.
 */
internal object IgnoreValueLambda : Function1<UserProfile, Unit> {
    /**
     * Any profile passed in is dropped; nothing is stored or forwarded.
     */
    override fun invoke(it: UserProfile) = Unit
}
