package util

import app.common.Country
import app.persistent.PersistentList
import app.persistent.asPersistentList

/** The countries whose name holds [query], ignoring case, in their order. */
fun filterCountries(query: String, countries: List<Country>): PersistentList<Country> =
    countries.filter { it.countryName.contains(query, ignoreCase = true) }.asPersistentList()
