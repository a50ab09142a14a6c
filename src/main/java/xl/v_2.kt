package xl

/** The shrunk name of Glide's [com.bumptech.glide.load.engine.Resource]. */
typealias v_2<T> = com.bumptech.glide.load.engine.Resource<T>
