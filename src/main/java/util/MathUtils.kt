package util

/** The name the challenge models use for AndroidX's [androidx.core.math.MathUtils] (clamp). */
typealias MathUtils = androidx.core.math.MathUtils
