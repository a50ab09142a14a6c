package app.ui2

/** The country picker's item under the name the compiled picker gives it: the app's [app.country.CountryItem]. */
typealias CountryItem = app.country.CountryItem
