package filtermodel

/** The language a patient filters the available doctors by. */
enum class Language { ENGLISH, ARABIC }
