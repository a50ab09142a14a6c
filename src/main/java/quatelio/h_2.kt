package quatelio

/** QuateLioHistory under the shrunk name the compiled report rows take it by. */
typealias h_2 = QuateLioHistory
