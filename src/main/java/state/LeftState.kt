package state

/** The doctor filter's first choice (StateActionInvoker's left state) under its shrunk name. */
typealias LeftState = filtermodel.Gender
