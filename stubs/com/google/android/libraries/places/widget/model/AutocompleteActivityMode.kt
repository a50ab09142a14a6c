// Stand-in for the Places SDK's legacy autocomplete widget (com.google.android.libraries.places
// .widget), which places 6.x no longer has (see ../shared/deps.md §2).
package com.google.android.libraries.places.widget.model

/** How the autocomplete screen shows: over the caller, or full screen. */
enum class AutocompleteActivityMode { OVERLAY, FULLSCREEN }
