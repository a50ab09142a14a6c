package util

import app.common.Country

/** The dial code of the country named [countryName] in [countries], or "" when none is named so. */
fun findPhoneCode(countryName: String, countries: List<Country>): String =
    countries.firstOrNull { it.countryName == countryName }?.countryDialCode.orEmpty()
