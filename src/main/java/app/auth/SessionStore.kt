/*
 * Contract for session state: an observable state object, suspend queries about the current user,
 * and suspend refresh and save operations.
 */
package app.auth

import app.flow.ObservableState
import app.health2.UserProfile

interface SessionStore {

    fun getStateFlow(): ObservableState

    suspend fun getUser(): UserProfile?
    suspend fun isZennomexAccessible(): Boolean
    suspend fun isLoggedIn(): Boolean
    suspend fun getUserId(): String?
    suspend fun isPremium(): Boolean
    suspend fun refresh()
    suspend fun save()
}
