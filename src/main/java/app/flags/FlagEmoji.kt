package app.flags

import app.countries.CodePointToString
import app.country.CountryItem

/** The country's flag emoji: each letter of its region code as a regional indicator symbol. */
fun flagEmoji(country: CountryItem): String =
    country.code.map { CodePointToString(0x1F1E6 + (it - 'A')) }.joinToString("")
