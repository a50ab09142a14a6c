package app.common

/** One emirate under the name the forms use; one class with [Emirates]. */
typealias Emirate = Emirates
