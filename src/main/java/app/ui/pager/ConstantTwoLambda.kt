/*
 * Supplies one fixed value as a zero-argument function typed nullable Any.
 */
package app.ui.pager

/**
 * Always returns 2.
 */
internal class ConstantTwoLambda : Function0<Any?> {
    
    override fun invoke(): Any? = 2
}
