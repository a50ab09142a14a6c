package app.flow

/**
 * The host the forget-password ViewModel takes as its first constructor argument (a merged class
 * under a shrunk name); the ViewModel keeps no reference to it.
 */
class x_2
