package entries

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** An entry made for [key], whose value is held in observable [state]. */
class KeyedEntry(val key: EntryKey) {

    /** The entry's current value; null until one is set. */
    val state: MutableState<Any?> = mutableStateOf(null)
}
