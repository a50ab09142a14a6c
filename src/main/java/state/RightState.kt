package state

/** The doctor filter's second choice (StateActionInvoker's right state) under its shrunk name. */
typealias RightState = filtermodel.Language
