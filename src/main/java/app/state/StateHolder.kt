package app.state

/** Holds one int state; the helpers start it at 0. */
class StateHolder(var value: Int)
