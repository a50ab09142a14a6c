/*
 * Sends a file as a patient of a past visit through ChatViewModel, then checks the view model's
 * state and the attachment and message the backend's video portal stored. It then posts a reply
 * from the portal side and opens the visit history. From there it navigates to the chat history
 * and waits for both messages.
 */
package app.chat2

import ae.torvevik.pura.R
import android.view.View
import app.visithistory.VisitHistoryFragment
import host.AppTest
import host.openVisitHistory
import host.pastVisit
import host.shown
import host.texts
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.chathistory.ChatHistoryFragment

/**
 * The chat of a visit. The patient sends the doctor a file through the chat's ViewModel, as
 * the video module's chat screen does; the portal keeps it, the doctor answers, and the visit's
 * chat history shows both messages.
 */
@RunWith(RobolectricTestRunner::class)
class InCallChatTest : AppTest(EmptyCoroutineContext) {

    @Test
    fun sendsAFileAndReceivesTheAnswer() {
        val visit = pastVisit("vcp.chat.h79@example.com", "+971517900002")
        // The bytes are written before sending, so the later assertArrayEquals can compare them
        // with what the portal stored.
        val file = File(app.cacheDir, "rash.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        val viewModel = ChatViewModel()
        // The send runs on the IO dispatcher and is never joined; the test learns the outcome only
        // by polling chatStateView.
        CoroutineScope(Dispatchers.IO + viewModel.exceptionHandler).launch {
            sendAttachment(file, visit.patient.id, "101", visit.visitId, viewModel)
        }
        waitUntil("the file is sent") { viewModel.chatStateView.value != null }
        val sent = viewModel.chatStateView.value!!
        assertEquals(2, sent.type)
        // single() fails unless exactly one item came back, and its attachement path is the key
        // used to fetch the stored bytes.
        val path = sent.data!!.single().attachement
        assertArrayEquals(file.readBytes(), backend.videoPortal.attachment(path))
        assertEquals(path, backend.videoPortal.messages(visit.visitId).single()["attachement"]!!.jsonPrimitive.content)

        // The reply swaps the two ids used in the send, so "101" is the sender here and the
        // patient the receiver.
        backend.videoPortal.chat(visit.visitId, "101", visit.patient.id, "Thanks, it looks like a mild allergy")
        val history = openVisitHistory(visit)
        waitUntil("the visit shows") { history.shown() is VisitHistoryFragment }
        // The click runs inside onActivity so that it happens on the activity's main thread.
        history.onActivity { it.findViewById<View>(R.id.container_chat)!!.performClick() }
        waitUntil("the chat history opens") { history.shown() is ChatHistoryFragment }
        // containsAll ignores order and any other texts on screen.
        waitUntil("both messages show") {
            history.texts().containsAll(listOf("see the attachment", "Thanks, it looks like a mild allergy"))
        }
        history.close()
    }
}
