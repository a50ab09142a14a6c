/*
 * Formats phone input on each call to a. Every non-separator character is fed to a lazily built
 * formatter, and the string from its last call becomes the displayed text. Two index tables are
 * built from that string, and the nested OffsetMapping looks positions up in them. The formatter
 * is created once per instance and cleared at the start of each call, so every call works from the
 * full text.
 */
package phoneformat

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.Selection


import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.VisualTransformation
import jf.r0

class PhoneNumberFormatter(
    context: Context,
    countryCode: String,
) : VisualTransformation {

    /**
     * Built on first use and reused afterwards; context and countryCode are read only here.
     */
    private val lazyFormatter = lazy {
        az.a_2(az.c_2.b(context), countryCode)
    }

    override fun a(text: AnnotatedString): r0 {
        // This is the end of the selection, or -1 if the text has no selection.
        val selectionStart = Selection.getSelectionEnd(text)

        val formatter = lazyFormatter.value
        // Reset the formatter's state before feeding it the new input
        formatter.c.setLength(0)
        formatter.d.setLength(0)
        formatter.a.setLength(0)
        formatter.m = 0
        formatter.b = ""
        formatter.n.setLength(0)
        formatter.p = ""
        formatter.q.setLength(0)
        formatter.e = true
        formatter.f = false
        formatter.g = false
        formatter.h = false
        formatter.r.clear()
        formatter.o = false
        if (formatter.l != formatter.k) {
            formatter.l = formatter.g(formatter.j)
        }

        var selectionPointerFound = false
        var fullString: String? = null
        var pendingCharIndex = 0
        // Char code 0 means no character is waiting to be fed.
        var pendingSelectable: Char = 0.toChar()

        // Each non-separator is held back until the next one arrives, because the caret flag for a
        // character is known only after its index is checked. Example: "123" with the selection
        // end at 2 feeds '1' with false, '2' with true and '3' with false.
        text.forEach { char ->
            if (!PhoneNumberUtils.isNonSeparator(char)) {
                // Separators are skipped
            } else {
                if (pendingSelectable.code != 0) {
                    val possibleString = if (selectionPointerFound) {
                        formatter.j(pendingSelectable, true)
                    } else {
                        formatter.j(pendingSelectable, false)
                    }

                    fullString = possibleString
                    selectionPointerFound = false
                }

                pendingSelectable = char
            }

            if (pendingCharIndex == (selectionStart - 1)) { // We have found pointer
                selectionPointerFound = true
            }
            pendingCharIndex++
        }

        if (pendingSelectable.code != 0) { // make sure it was not skipped on a new iteration
            val possibleString = if (selectionPointerFound) {
                formatter.j(pendingSelectable, true)
            } else {
                formatter.j(pendingSelectable, false)
            }

            // fullString ends as the result of the last formatter.j call, or null if the text has
            // no non-separator characters.
            fullString = possibleString
        }


        val originalToTransformed = mutableListOf<Int>()
        val transformedToOriginal = mutableListOf<Int>()

        var specialsCount = 0
        var transformedIndex = 0

        // Example: "12 3" gives originalToTransformed [0,1,3] and transformedToOriginal [0,1,1,2],
        // since the space maps back to the preceding digit's index.
        fullString?.forEach { charFull ->
            // If it is a special character
            if (!PhoneNumberUtils.isNonSeparator(charFull)) {
                specialsCount = specialsCount.inc() // Assigns specialsCount + 1
            } else {
                originalToTransformed.add(transformedIndex)
            }
            transformedToOriginal.add(transformedIndex - specialsCount)
            transformedIndex++
        }

        // At last add indices for caret at the end of the string
        originalToTransformed
            .add(originalToTransformed.lastOrNull().plusOne())
        // Adds one end entry to each table, giving [0,1,3,4] and [0,1,1,2,3] in the example. Two
        // empty tables each become [0].
        transformedToOriginal
            .add(transformedToOriginal.lastOrNull().plusOne())

        val formattedResult = Transformation(
            formatted = fullString,
            originalToTransformed = originalToTransformed,
            transformedToOriginal = transformedToOriginal,
        )
        // A null fullString is shown as empty text.
        return r0(
            AnnotatedString(formattedResult.formatted ?: ""),
            OffsetMapping(formattedResult),
        )
    }

    // Original index of a character in text.orignal --> transformed or tranformed --> original
    data class Transformation(
        val formatted: String?,
        val originalToTransformed: List<Int>,
        val transformedToOriginal: List<Int>,
    )

    private class OffsetMapping(
        private val transformation: Transformation,
    ) : OffsetMapping {

        override fun a(offset: Int): Int {
            // Indexes directly, so an offset past the table's end throws.
            return transformation.transformedToOriginal[offset]
        }

        override fun b(offset: Int): Int {
            return try {
                // If the offset is out of range, the fallback is the length of the formatted
                // string, which puts the caret at its end.
                transformation.originalToTransformed[offset]
            } catch (e: IndexOutOfBoundsException) {
                transformation.transformedToOriginal.lastIndex
            }
        }
    }

    companion object {
        /**
         * Removes all non dialer characters, which are quite strict. ex. only digits, '+', '#', '*'
         * Explanation from android.telephony.PhoneNumberUtils#isReallyDialable(char).
         */
        fun stripNonDialable(text: String): String {
            // Characters keep their order, and empty input returns an empty string.
            val sb = StringBuilder()
            text.forEach { char ->
                if (PhoneNumberUtils.isReallyDialable(char)) {
                    sb.append(char)
                }
            }
            return sb.toString()
        }
    }
}

/**
 * A null value counts as -1, so the next index after an empty list is 0.
 */
private fun Int?.plusOne(): Int = this?.let { it.inc() } ?: 0
