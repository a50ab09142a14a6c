package state

/** A box around a state value, so the value can be told apart from a bare one. */
class Wrapper(@JvmField val inner: Any?)
