package mainui

/**
 * The base of the pharmacy app's main activity (ZennomexMainActivity): the same Hilt-shaped activity
 * base as the health app's MainActivity, so its screens get their ViewModels from the object graph.
 */
typealias MainActivityBase = bridge.BaseMainActivity
