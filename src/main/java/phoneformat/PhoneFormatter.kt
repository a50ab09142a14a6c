package phoneformat

import android.content.Context
import android.telephony.PhoneNumberUtils

/**
 * Formats a stored mobile number (digits with the country code, e.g. "971501112233") for the phone
 * fields, by the platform's [PhoneNumberUtils] with the country of the app's locale.
 */
object PhoneFormatter {

    /** The number in international form, e.g. "+971 50 111 2233". */
    fun formatInternational(context: Context, mobile: String): String {
        val dialable = "+" + mobile.filter { it.isDigit() }
        return PhoneNumberUtils.formatNumber(dialable, country(context)) ?: dialable
    }

    /** The number as it is written in the app's country, e.g. "050 111 2233" in the UAE. */
    fun formatLocal(context: Context, mobile: String): String =
        PhoneNumberUtils.formatNumber(formatInternational(context, mobile), country(context)) ?: mobile

    private fun country(context: Context): String =
        context.resources.configuration.locales[0].country.ifEmpty { "AE" }
}
