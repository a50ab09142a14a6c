package app.addressdetail

import android.content.Context
import app.country.CountryItem

/**
 * Splits a full mobile number ("+971501234567" or "971501234567", as UAE Pass gives it) into its
 * dial code and the rest, by the longest dial code of the app's country table it starts with.
 */
private fun dialCodeOf(mobile: String?): String {
    val number = "+" + mobile.orEmpty().trim().removePrefix("+")
    return CountryItem.entries.map { it.dialCode }.filter { number.startsWith(it) }.maxByOrNull { it.length }.orEmpty()
}

/** The dial code the mobile number starts with, e.g. "+971"; "" when the table knows none. */
fun extractPhoneCode(context: Context, mobile: String?): String = dialCodeOf(mobile)

/** The mobile number without its dial code, e.g. "501234567" for "+971501234567". */
fun getPhoneWithoutCode(context: Context, mobile: String?): String =
    ("+" + mobile.orEmpty().trim().removePrefix("+")).removePrefix(dialCodeOf(mobile))
