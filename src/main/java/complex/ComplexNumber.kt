package complex

/** A complex number, as the square root of a negative real gives one. */
data class ComplexNumber(val real: Double, val imaginary: Double)
