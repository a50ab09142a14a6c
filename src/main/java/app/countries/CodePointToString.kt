/*
 * Turns an Int Unicode code point into a String, as a surrogate pair when needed.
 */
package app.countries

internal object CodePointToString : (Int) -> String {
    override fun invoke(p1: Int): String {
        return String(Character.toChars(p1))
    }
}
