/*
 * Reads questions at the given index, then always returns null.
 */
package app.faq2

class QuestionListAccessor(private val questions: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        questions[index]
        return null
    }
}
