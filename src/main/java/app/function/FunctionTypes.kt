package app.function

/**
 * The function types the compiled callbacks name under this package: Kotlin's own function
 * interfaces, so a class implementing one is an ordinary lambda for its callers.
 */
typealias Function0<R> = kotlin.Function0<R>
typealias Function1<P1, R> = kotlin.Function1<P1, R>
typealias Function2<P1, P2, R> = kotlin.Function2<P1, P2, R>
typealias Function3<P1, P2, P3, R> = kotlin.Function3<P1, P2, P3, R>
typealias Function4<P1, P2, P3, P4, R> = kotlin.Function4<P1, P2, P3, P4, R>
