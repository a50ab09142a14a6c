package app.math

/** androidx.core's MathUtils (clamp) under the name the activity summary imports. */
typealias MathUtils = androidx.core.math.MathUtils
