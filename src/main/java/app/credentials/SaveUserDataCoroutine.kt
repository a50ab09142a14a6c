/*
 * Transform for saveUserData: ignores the current credentials and returns a copy of those given at
 * construction.
 */
package app.credentials

/**
 * Coroutine d'enregistrement des données
 */
class SaveUserDataCoroutine(private val userData: UserPassword) {
    suspend operator fun invoke(current: UserPassword): UserPassword {
        return UserPassword(
                userData.username,
                userData.password
        )

    }
}
