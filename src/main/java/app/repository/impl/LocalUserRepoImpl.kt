/*
 * Keeps the signed-in user's profile in StorageManager under TypedKey.AuthData and the token under
 * TypedKey.Tokens, each encoded with its serializer, plus a Boolean flag under
 * TypedKey.StartedMineNo. Where a read finds nothing, callers see null or false.
 */
package app.repository.impl

import app.auth.SessionStore
import app.flow.ObservableState
import app.health.repo.SettingsRepository
import app.health2.UserProfile
import app.prefs.keys.TypedKey
import networking.domain.model.Token
import storage.StorageManager

class LocalUserRepoImpl(
    val storageManager: StorageManager
) : SessionStore, SettingsRepository {

    /**
     * Decodes the whole stored profile just to read userId, and is null when there is no profile
     * under AuthData.
     */
    override suspend fun getUserId(): String? =
        storageManager.get(TypedKey.AuthData, UserProfile.serializer())?.userId

    override suspend fun getUser(): UserProfile? =
        storageManager.get(TypedKey.AuthData, UserProfile.serializer())

    override suspend fun save() {
        storageManager.clear()
    }

    /**
     * Wraps storageManager's typed observation of AuthData in ObservableState for callers that
     * watch the profile.
     */
    override fun getStateFlow(): ObservableState = ObservableState(storageManager.observeWithType(TypedKey.AuthData,UserProfile.serializer()))

    override suspend fun isPremium(): Boolean {
        // A missing StartedMineNo entry reads as false.
        return storageManager.get(TypedKey.StartedMineNo)?: false
    }

    override suspend fun refresh() {
        storageManager.put(TypedKey.StartedMineNo, true)
    }

    // Zennomex is only available to users whose emirate is Abu Dhabi
    override suspend fun isZennomexAccessible(): Boolean {
        getUser()?.let {
            // The comparison is exact and case-sensitive, so an emirate of "abu dhabi" or "Abu
            // Dhabi " yields false, as does a missing user through the elvis branch.
            return it.emirate.equals("Abu Dhabi")
        }?: return false
    }

    override suspend fun isLoggedIn(): Boolean {
       // Uses the get overload without a serializer, so only whether AuthData holds a value
       // decides the answer.
       return storageManager.get(TypedKey.AuthData)!=null
    }

    override suspend fun getSettings(): Token? =
        storageManager.get(TypedKey.Tokens, Token.serializer())

    override suspend fun updateSettings(settings: UserProfile) {
        storageManager.put(TypedKey.AuthData,settings, UserProfile.serializer())
    }

    override suspend fun applySettings(token: Token) {
        storageManager.put(TypedKey.Tokens,token,Token.serializer())
    }

}
