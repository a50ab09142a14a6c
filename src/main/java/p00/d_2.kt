package p00

/** kotlin.ranges' closed float range: [start]..[endInclusive]. */
fun d_2(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
