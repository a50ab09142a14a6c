/*
 * Function object that returns 2 on every call and holds no state.
 */
package app.snapshot

class ConstantTwoProvider : () -> Int {
    override fun invoke(): Int = 2
}
