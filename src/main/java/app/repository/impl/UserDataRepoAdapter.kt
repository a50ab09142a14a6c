/*
 * Adapts SettingsRepository to TokenStore, forwarding Token reads and saves to getSettings and
 * applySettings unchanged.
 */
package app.repository.impl

import app.health.repo.SettingsRepository
import networking.domain.model.Token
import session.TokenStore

class UserDataRepoAdapter(
    private val userDataLocalRepo: SettingsRepository
) : TokenStore {
    override suspend fun getUserData(): Token? {
        return userDataLocalRepo.getSettings()
    }

    override suspend fun saveUserData(token: Token) {
        userDataLocalRepo.applySettings(token)
    }

}
