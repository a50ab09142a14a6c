// Stand-in for the Places SDK's legacy autocomplete widget (com.google.android.libraries.places
// .widget), which places 6.x no longer has (see ../shared/deps.md §2). The intent it builds starts
// the stand-in AutocompleteActivity; the result carries the chosen Place or a Status.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

/** Builds the autocomplete intent and reads its result. */
object Autocomplete {

    internal const val EXTRA_MODE = "places/mode"
    internal const val EXTRA_FIELDS = "places/fields"
    internal const val EXTRA_PLACE = "places/selected_place"
    internal const val EXTRA_STATUS = "places/status"

    /** The intent for the autocomplete screen, asking for [fields] of the chosen place. */
    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent =
            Intent(context, AutocompleteActivity::class.java)
                .putExtra(EXTRA_MODE, mode.name)
                .putExtra(EXTRA_FIELDS, ArrayList(fields.map { it.name }))
    }

    /** The place chosen, from a RESULT_OK answer. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getPlaceFromIntent(intent: Intent): Place =
        requireNotNull(intent.getParcelableExtra(EXTRA_PLACE)) { "Intent has no place" }

    /** Why the search failed, from a RESULT_ERROR answer. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getStatusFromIntent(intent: Intent): Status =
        intent.getParcelableExtra(EXTRA_STATUS) ?: Status(CommonStatusCodes.ERROR)
}
