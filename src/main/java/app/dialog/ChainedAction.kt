/*
 * Runs the first callback, then the second, as one function.
 */
package app.dialog

class ChainedAction(

    private val firstAction: ()-> Unit,
    private val secondAction: ()-> Unit,

) : ()-> Unit {

    override fun invoke() {
        firstAction()
        secondAction()
    }

}
