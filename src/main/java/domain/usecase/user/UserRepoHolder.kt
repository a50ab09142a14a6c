package domain.usecase.user

import app.auth.SessionStore as LocalUserRepoHolder

/**
 * Holds a LocalUserRepoHolder privately and declares no members of its own.
 */
class UserRepoHolder(private val localUserRepo: LocalUserRepoHolder)
