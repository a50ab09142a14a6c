/*
 * Composes one entry of a lazy FAQ list. It takes the Faq at the item index and marks the entry
 * expanded when the index equals the shared selectedIndex state. It then passes renderFaqItem two
 * remembered handlers. The expand handler writes selectedIndex, so at most one entry is open at a
 * time and tapping the open one closes it.
 */
package app.faq2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import faq2.Faq

class QuestionItemContent(
    private val questions: List<Faq>,
    private val selectedIndex: MutableIntState,
    private val onQuestionClick: (question: String, answer: String) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Only two slots are filled here, so with changed 0 dirty masks to 18 at most and never
        // reaches 146. A skip needs bit 7 (value 128) already set by the caller, with bit 9 clear.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // questions[index] throws for an index outside the list, so the lazy list's item count has
        // to stay within questions.size.
        val element = questions[index]
        val itemDirty = (dirty and 0x70) or (dirty and 0xe)
        val expand = selectedIndex.intValue == index

        // Remembered question click handler
        composer.startReplaceableGroup(-847401665)
        val questionClick = onQuestionClick
        val questionClickChanged = composer.changedInstance(questionClick)
        var questionHandler = composer.rememberedValue()
        val empty = Composer.Empty
        if (questionClickChanged || questionHandler == empty) {
            questionHandler = { question: String, answer: String ->
                questionClick(
                    question,
                    answer,
                )
            }
            composer.updateRememberedValue(questionHandler)
        }
        val onItemQuestionClick = questionHandler as (String, String) -> Unit
        composer.endReplaceableGroup()

        // Remembered expand toggle: collapses the item if it is already selected
        composer.startReplaceableGroup(-847401503)
        // The non-short-circuit or always calls changed(selectedIndex). With index known unchanged
        // (16), 16 xor 48 = 32 is not above 32 and 16 is not 32, so only a different selectedIndex
        // renews the handler. A changed index (32) always renews it.
        val expandChanged = composer.changed(selectedIndex) or
            ((((itemDirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (itemDirty and 0x30) == 32)
        var expandHandler = composer.rememberedValue()
        if (expandChanged || expandHandler == empty) {
            // For example, with selectedIndex 2, tapping item 2 sets -1 and collapses it, while
            // tapping item 5 sets 5, closing item 2 as item 5 opens.
            expandHandler = {
                val intValue = selectedIndex.intValue
                selectedIndex.intValue = if (intValue == index) -1 else index
            }
            composer.updateRememberedValue(expandHandler)
        }
        val onFaqExpandClick = expandHandler as () -> Unit
        composer.endReplaceableGroup()

        renderFaqItem(
            element,
            expand,
            onItemQuestionClick,
            onFaqExpandClick,
            composer,
            8,
            0,
        )
    }
}
