// Stand-in for the Places SDK's legacy autocomplete screen (com.google.android.libraries.places
// .widget), which places 6.x no longer has (see ../shared/deps.md §2). There is no Places server
// here to search, so the screen answers at once with RESULT_ERROR and a NETWORK_ERROR status.
package com.google.android.libraries.places.widget

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/** The place search screen. */
class AutocompleteActivity : FragmentActivity() {

    companion object {
        /** The result code of a failed search (RESULT_FIRST_USER + 1, as the SDK has it). */
        const val RESULT_ERROR: Int = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val status = Status(CommonStatusCodes.NETWORK_ERROR, "No Places server to search")
        setResult(RESULT_ERROR, Intent().putExtra(Autocomplete.EXTRA_STATUS, status))
        finish()
    }
}
