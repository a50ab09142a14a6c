package app.options

/** A set of options, one bit each. */
class OptionSet(@JvmField val flags: Int)
