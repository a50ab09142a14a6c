package app.push

/** Supplies one value on request, read through [zza] as the Play services suppliers are. */
interface ValueSource {
    fun zza(): Any?
}
