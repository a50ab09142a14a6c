package app.flow

/** Makes the array that combined flows' latest values are gathered in. */
typealias ArrayFactory = () -> Array<Any?>?
