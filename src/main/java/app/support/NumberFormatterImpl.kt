/*
 * Groups digits and keeps up to three decimals: 1234567.891 gives 1,234,567.891 with English
 * locale symbols.
 */
package app.support

import java.text.DecimalFormat

class NumberFormatterImpl : NumberFormatter {

    private val decimalFormat = DecimalFormat("###,###.###")

    override fun formatNumber(value: Number): String {
        return decimalFormat.format(value)
    }
}
