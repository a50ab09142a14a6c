/*
 * Routes a click to one of several actions chosen by kind, taking first and second as the two
 * arguments of that action. Kind 0 forwards an item click for a Chat to a ChatAdapter's callback,
 * and kind 1 opens a date picker for a text field. Kinds 2 and 3, and every other value, hand the
 * arguments and the clicked view to static helpers. A kind paired with arguments of the wrong
 * types fails at the cast.
 */
package chat

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.ui.listeners2.AttachmentCache
import app.ui.listeners2.DatePickerListener
import chat2.Chat
import us.zoom.proguard.sz4
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.i0_2

/** Click handler shared by several views; [kind] selects which action runs. */
class SwitchClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (first as ChatAdapter).callback.onItemClick(second as Chat)
            1 -> {
                // The field is read through the ref's element on each click, so it follows
                // whatever layout the ref holds at that moment; second must be a Context.
                val _edtView = first as Ref.ObjectRef<TextInputLayout?>
                val _currentContext = second as Context
                AttachmentCache.apply {
                    val calendar = Calendar.getInstance()
                    // Start the picker at the date already typed in the field, if it parses
                    val currentText = _edtView.element?.editText?.text?.trim().toString()
                    var date: Date? = null
                    val format: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    // A missing layout or edit text turns the text into the string null through
                    // toString, and that, like any text that doesn't parse, raises ParseException.
                    // The exception is printed and the calendar keeps the current date. Parsing is
                    // lenient by default, so a day such as 32 rolls into the next month instead of
                    // failing.
                    try {
                        date = format.parse(currentText)
                    } catch (e: ParseException) {
                        println("DateFormat Exception: " + e.message)
                    }
                    if (date != null) {
                        calendar.time = date
                    }
                    val listener = DatePickerListener(
                        calendar,
                        _edtView
                    )

                    // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the fields
                    // pass straight through. The listener gets the same calendar and ref.
                    DatePickerDialog(
                        _currentContext, listener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
            }
            2 -> us.zoom.feature.videoeffects.ui.videofilters.a_2.b(
                first as us.zoom.feature.videoeffects.ui.videofilters.a_2?,
                second as sz4?,
                view
            )
            3 -> {
                // Kind 3 passes second ahead of first to its helper.
                val adapter = first as us.zoom.zmsg.reorder.a_2?
                us.zoom.zmsg.reorder.a_2.c(second as us.zoom.zmsg.reorder.a_2.b_2?, adapter, view)
            }
            else -> i0_2.n(
                first as i0_2?,
                second as MMMessageItem?,
                view
            )
        }
    }

}
