package profile.update

/**
 * The gender a user picks, with the integer [code] the backend stores for it (1 male, 2 female);
 * NON, code 0, is "not set", which the sign-up flow reads as the gender step still to do.
 */
enum class GenderType(val code: Int) {
    NON(0),
    MALE(1),
    FEMALE(2);

    /** The same code, under the name the edit-measurements screen sends it by. */
    val id: Int get() = code
}
