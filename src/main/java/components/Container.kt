package components

/** Firebase's component container, from which a component factory takes its dependencies. */
typealias Container = com.google.firebase.components.ComponentContainer
