package app.challenge.util

import app.challenge.FrequencyType

/**
 * Reads the frequency type as the backend spells it ("daily", "weekly", in any case) into
 * [FrequencyType]; any other text is [FrequencyType.Others].
 */
object FrequencyTypeParser {

    fun parse(value: String): FrequencyType =
        FrequencyType.entries.firstOrNull { it.name.equals(value.trim(), ignoreCase = true) }
            ?: FrequencyType.Others
}
