package app.credentials

/**
 * Coroutine de clearig du UserData => remise à vide
 */
class ClearUserDataCoroutine {


    /**
     * Ignores current; an empty username makes isUserDataAvailable report false.
     */
    suspend operator fun invoke(current: UserPassword): UserPassword {
        return UserPassword(
            "", "",
        )
    }
}
