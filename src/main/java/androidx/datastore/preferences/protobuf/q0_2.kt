package androidx.datastore.preferences.protobuf

import androidx.compose.runtime.Composer
import com.google.gson.stream.JsonToken

/**
 * An R8 outline host: sequences that compiled code shares, each written out here as the code it
 * stands for.
 */
object q0_2 {
    /** The tail of an inlined Box, Column or Row: its content group, node and two layout groups end. */
    @JvmStatic
    fun g(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }

    /** The name of a JSON token held as its ordinal plus one ("null" for 0). */
    @JvmStatic
    fun h(token: Int): String = if (token == 0) "null" else JsonToken.values()[token - 1].name
}
