package core

/** Kotlin's Unit, under the name the compiled-form dialog lambdas import it by. */
typealias Unit = kotlin.Unit
