package filtermodel

/** The doctor's gender a patient filters the available doctors by. */
enum class Gender { MALE, FEMALE }
