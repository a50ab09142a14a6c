package app.model2

/**
 * Whether a prescription is a new one or a refill, from the type code the pharmacy API sends; a
 * refill that is ready shows "refill due". A missing or unknown code is [NEW].
 */
enum class PrescriptionType(val value: Int) {
    NEW(0),
    REFILLS(1);

    companion object {
        fun fromInt(value: Int): PrescriptionType = entries.firstOrNull { it.value == value } ?: NEW

        /** The same as [fromInt], under the name the storage mappings use. */
        fun fromValue(value: Int): PrescriptionType = fromInt(value)
    }
}
