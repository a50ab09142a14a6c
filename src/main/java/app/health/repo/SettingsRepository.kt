package app.health.repo

import app.flow.ObservableState
import app.health2.UserProfile
import networking.domain.model.Token

/**
 * The signed-in user's profile and tokens as stored on the device (LocalUserRepoImpl keeps them in
 * the "storage" store). The sign-up, password and profile use cases write through it; the
 * network headers read the tokens from it.
 */
interface SettingsRepository {
    suspend fun getUserId(): String?

    /** The stored profile, followed as it changes. */
    fun getStateFlow(): ObservableState

    suspend fun isPremium(): Boolean

    /** Whether the pharmacy (Zennomex) is open to this user. */
    suspend fun isZennomexAccessible(): Boolean

    /** The stored tokens. */
    suspend fun getSettings(): Token?

    /** Stores the user's profile. */
    suspend fun updateSettings(settings: UserProfile)

    /** Stores the tokens. */
    suspend fun applySettings(token: Token)
}
