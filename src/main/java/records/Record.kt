package records

/**
 * A Health Connect record: one reading of a kind (steps, calories, distance, heart rate, sleep)
 * over a time, as the Health Connect reader returns it.
 */
interface Record
