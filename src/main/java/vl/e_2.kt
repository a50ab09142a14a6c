package vl

/** The shrunk name of Glide's [com.bumptech.glide.load.Key]. */
typealias e_2 = com.bumptech.glide.load.Key
