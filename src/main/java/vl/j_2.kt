package vl

/** The shrunk name of Glide's [com.bumptech.glide.load.ResourceEncoder]. */
typealias j_2<T> = com.bumptech.glide.load.ResourceEncoder<T>
