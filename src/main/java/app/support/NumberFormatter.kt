/*
 * Declares conversion of any number into display text.
 */
package app.support

interface NumberFormatter {
    fun formatNumber(value: Number): String
}
