package photo

/** Which side of the Emirates ID the next picked or taken photo is for (the ID upload screen). */
enum class PhotoType {
    FRONT_ID,
    BACK_ID,
}
