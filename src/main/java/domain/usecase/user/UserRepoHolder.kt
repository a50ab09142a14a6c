package domain.usecase.user

import app.auth.SessionStore as LocalUserRepoHolder

/**
 * Holds a LocalUserRepoHolder and declares no members of its own.
 */
class UserRepoHolder(val localUserRepo: LocalUserRepoHolder)
