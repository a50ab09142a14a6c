package app.auth

import app.flow.UpdateRepositoryBase
import app.health2.UserProfile

interface SessionStore {

    val stateFlow: UpdateRepositoryBase<UserProfile>

    /**
     * Both the user and the token may be null, and callers must handle that.
     */
    suspend fun getUser(): UserProfile?
    suspend fun isReady(): Boolean
    suspend fun isLoggedIn(): Boolean
    suspend fun getToken(): String?
    suspend fun isPremium(): Boolean
    suspend fun refresh()
    suspend fun save()
}
