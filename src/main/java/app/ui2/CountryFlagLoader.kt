package app.ui2

import android.content.Context
import app.countrynames.countryNameRes

/**
 * The countries the picker's dialog lists, read when the picker's derived state is first asked:
 * every [CountryItem], in the order of their names in [context]'s language.
 */
internal class CountryFlagLoader(private val context: Context) : () -> List<CountryItem> {
    override fun invoke(): List<CountryItem> =
        CountryItem.entries.sortedBy { item -> countryNameRes[item.code]?.let { context.getString(it) } ?: item.code }
}
