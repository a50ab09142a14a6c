package app.addressdetail

import app.country.CountryItem

/** The labels the country picker's row shows for a country. */
object CountryLabels {
    /** The country's international dial code, e.g. "+971". */
    fun dialCode(item: CountryItem): String = item.dialCode
}
