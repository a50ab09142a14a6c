package phone

import android.content.Context
import app.country.CountryItem

/**
 * The international dial code of the region with the two-letter [isoCode], e.g. "+971" for "AE",
 * from the app's own country table; "" for a region the table does not list.
 */
fun getDialCode(context: Context, isoCode: String): String =
    CountryItem.entries.firstOrNull { it.code.equals(isoCode, ignoreCase = true) }?.dialCode.orEmpty()

/** The dial code of the region [countryIsoCode] as the phone-code field shows it, e.g. "+971". */
fun getPhoneCode(context: Context, countryIsoCode: String): String = getDialCode(context, countryIsoCode)
