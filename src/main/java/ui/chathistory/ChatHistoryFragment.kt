/*
 * Shows one conversation's chat history in a vertical list under an app bar. The binding is built
 * by hand when the content view is created. onViewCreated then wires the adapter to the messages
 * list and, only if callDetailId, senderId and receiverId were all set beforehand, fires a single
 * history request on the IO dispatcher. That request turns the response into a ChatHistoryResult
 * posted to the view model's LiveData, which the fragment observes. The request's Job is stored on
 * the view model, so clearing the view model cancels it.
 */
package ui.chathistory

import ae.torvevik.pura.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatHistory
import app.chat2.ChatObserverDispatcher
import app.chat2.PermissionClickDispatcher
import app.flow.ViewBindingUtils
import app.ui.common.CallStatus
import fw.ChatHistoryBinding
import kw.BaseFragment
import mv.AppBarBinding
import org.json.JSONObject
import chat.ChatHistoryAdapter
import hs.StringResources
import util.ResponseErrorFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatHistoryFragment : BaseFragment() {
    lateinit var binding: ChatHistoryBinding
    lateinit var viewModel: ChatHistoryViewModel
    val messages = arrayListOf<ChatHistory>()
    var callDetailId: String? = null
    var senderId: String? = null
    var receiverId: String? = null
    var adapter: ChatHistoryAdapter? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ConstraintLayout {
        val view = inflater.inflate(R.layout.fragment_chat_history, parent, false)
        // Each required child is looked up explicitly, and a missing one fails at once with its
        // resource name in the message instead of surfacing later as a null view.
        val _viewById = ViewBindingUtils.findChildViewById(R.id.app_bar, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.app_bar)}")
        val appBarBinding = AppBarBinding.bind(_viewById)

        val recyclerViewChatMessages =
            ViewBindingUtils.findChildViewById(R.id.recycler_view_chat_messages, view)

                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler_view_chat_messages)}")

        // The cast requires the layout root to be a ConstraintLayout, matching the declared return
        // type.
        val returnView = view as ConstraintLayout
        binding = ChatHistoryBinding(

            returnView,
            appBarBinding,
            recyclerViewChatMessages
        )

        return returnView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ChatHistoryViewModel::class.java)
        (binding.appBar.title as AppCompatTextView).text = getString(R.string.chat_history)
        binding.appBar.backButton.setOnClickListener(PermissionClickDispatcher(this, 1))
        // The adapter receives the fragment's own messages list; senderId.toString() turns a
        // still-null sender id into the text "null".
        adapter = ChatHistoryAdapter(context = requireContext(),
            chatMessageList = messages,
            myuserId = senderId.toString())
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // If any of the three ids is null here, no request starts and nothing is posted to the
        // LiveData.
        if (callDetailId != null && senderId != null && receiverId != null) {
            showState(CallStatus.LOADING)

            // Copies the ids into locals so the coroutine sends the values seen at launch, even if
            // the properties change later.
            val capturedCallDetailId = callDetailId
            val capturedSenderId = senderId
            val capturedReceiverId = receiverId
            // Storing the Job lets onCleared cancel it, and the exception handler turns a thrown
            // failure into an error result.
            viewModel.chatJob =
                CoroutineScope(Dispatchers.IO + viewModel.exceptionHandler).launch {
                    // The request body nests these four string fields under the "InstantChat" key,
                    // for example {InstantChat: {calldetail_id, sender_id, receiver_id, chat_from:
                    // "chat"}}.
                    val args = hashMapOf<String, String>().apply {
                        this["calldetail_id"] = capturedCallDetailId.toString()
                        this["sender_id"] = capturedSenderId.toString()
                        this["receiver_id"] = capturedReceiverId.toString()
                        this["chat_from"] = "chat"
                    }
                    val args2 = hashMapOf<String, Any?>()
                    args2["InstantChat"] = args
                    val chatHistory = viewModel.api.getChatHistory(args2)
                    // Results are built on the main dispatcher, but postValue still hands them to
                    // the LiveData asynchronously.
                    withContext(Dispatchers.Main) {
                        when {
                            chatHistory.isSuccessful -> {
                                // A successful response with no body posts nothing, so no result
                                // reaches the observer.
                                chatHistory.body()?.let {
                                    viewModel.mutableState.postValue(
                                        ChatHistoryResult(
                                            it.chatList,
                                            null
                                        )
                                    )
                                }
                            }

                            else -> {

                                when (chatHistory.errorBody() != null) {
                                    true -> {
                                        // Expects an error body shaped like {"data":
                                        // {"ResponseMsg": "..."}}; any read, parse or lookup
                                        // failure falls to the catch and the formatter fallback.
                                        try {
                                            val errorBody = chatHistory.errorBody()!!
                                            val jsonObj = StringResources.readStream(errorBody.charStream())
                                            val json = JSONObject(jsonObj)
                                            val error = json.getJSONObject("data")
                                            val string = error.getString("ResponseMsg")
                                            println(string)
                                            viewModel.mutableState.postValue(
                                                ChatHistoryResult(
                                                    null,
                                                    error = string
                                                )
                                            )

                                        } catch (e: Exception) {
                                            // The fallback message comes from
                                            // ResponseErrorFormatter, given the response and a
                                            // builder that starts with "Error: ".
                                            val errorMsg = ResponseErrorFormatter.format(
                                                chatHistory,
                                                StringBuilder("Error: ")
                                            )
                                            viewModel.mutableState.postValue(
                                                ChatHistoryResult(
                                                    null,
                                                    error = errorMsg
                                                )
                                            )
                                        }
                                    }

                                    else -> {
                                        // With no error body at all, the same formatter fallback
                                        // is used directly.
                                        val errorMsg = ResponseErrorFormatter.format(
                                            chatHistory,
                                            StringBuilder("Error: ")
                                        )
                                        viewModel.mutableState.postValue(
                                            ChatHistoryResult(
                                                null,
                                                error = errorMsg
                                            )
                                        )
                                    }


                                }


                            }
                        }
                    }
                }

        }

        // Uses the view lifecycle owner, so this observer stays active only while this
        // fragment's view exists.
        viewModel.state.observe(viewLifecycleOwner, ChatObserverDispatcher(2, this))
    }

}
