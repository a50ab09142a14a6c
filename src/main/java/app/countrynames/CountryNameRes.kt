package app.countrynames

import app.countries.CountryCodes

/**
 * The string resource of each country's name by its two-letter region code:
 * [CountryCodes.countryResIds], whose keys are all region codes and values all string ids.
 */
@Suppress("UNCHECKED_CAST")
val countryNameRes: Map<String, Int> get() = CountryCodes.countryResIds as Map<String, Int>
