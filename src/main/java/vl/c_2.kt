package vl

/** The shrunk name of Glide's [com.bumptech.glide.load.EncodeStrategy]. */
typealias c_2 = com.bumptech.glide.load.EncodeStrategy
