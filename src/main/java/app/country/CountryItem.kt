package app.country

/**
 * A country the phone field's code picker offers: its two-letter region code (the key of
 * app.countries.CountryCodes, which names it) and its international dial code.
 * Only the countries the sign-in, forget-password and update-number forms offer are listed.
 */
enum class CountryItem(val code: String, val dialCode: String) {
    UnitedArabEmirates("AE", "+971"),
}
