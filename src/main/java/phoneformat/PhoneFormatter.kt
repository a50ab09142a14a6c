package phoneformat

import android.content.Context
import android.telephony.PhoneNumberUtils
import phone.getDialCode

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

    /**
     * The number without the app's country's dial code, as it is written there, e.g. "50 111 2233"
     * in the UAE; a number of another country stays in international form.
     */
    fun formatLocal(context: Context, mobile: String): String {
        val digits = mobile.filter { it.isDigit() }
        val code = getDialCode(context, country(context)).removePrefix("+")
        val local = if (code.isNotEmpty() && digits.startsWith(code)) digits.removePrefix(code) else formatInternational(context, mobile)
        return PhoneNumberUtils.formatNumber(local, country(context)) ?: mobile
    }

    private fun country(context: Context): String =
        context.resources.configuration.locales[0].country.ifEmpty { "AE" }
}
