/*
 * Downloads a PDF form in the background and publishes one DownloadPdfResult per attempt through
 * downloadResults. The form type chooses the path, URL segment and tag passed to downloadForm. A
 * success posts the body's byte stream. An error response posts the error JSON's ResponseMsg, or
 * "Error: <code>" if that cannot be read. An exception thrown inside the coroutine goes to
 * ErrorHandler, which posts a fixed message. Every launch is a child of parentJob, which onCleared
 * cancels.
 */
package app.symemex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import app.ui.common.FormType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SymeMexViewModel : ViewModel() {
    val formApi = ApiClient.apiService
    private val pdfApi = ApiClient.webService
    private var downloadJob: Job? = null
    /**
     * Because this is a SupervisorJob, a failed download does not cancel the parent, so later
     * downloads can still run.
     */
    private val parentJob = SupervisorJob()

    /**
     * Inner so it can post to downloadResult. Its context key is CoroutineExceptionHandler, so
     * launch sends uncaught exceptions, such as a failed downloadForm call, here. Cancellation is
     * not sent here.
     */
    inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("API Error: ${exception.message}")
            downloadResult.postValue(DownloadPdfResult(error = "Poor internet connection"))
        }
    }
    private val errorHandler = ErrorHandler()
    val downloadResult = MutableLiveData<DownloadPdfResult?>()
    val downloadResults: LiveData<DownloadPdfResult?> = downloadResult

    fun downloadPdfFile(callDetailId: String, formType: FormType) {
        // Each call creates a new scope and replaces downloadJob; the scope is parented to
        // parentJob, so onCleared cancels every download.
        downloadJob = CoroutineScope(Dispatchers.IO + errorHandler + parentJob).launch {
            // For example, LAB gives ("patient", "lab-form", "Lab+Orders"), and SPECIALITY,
            // REFERRAL and OTHER all give the specialist-form triple.
            val (path, url, tag)
                    = when (formType){
                FormType.PRESCRIPTION -> {
                    Triple("calldetail", "download-pdf", "Prescription")
                }
                FormType.LAB -> {
                    Triple("patient", "lab-form", "Lab+Orders")
                }
                FormType.ABSENCE -> {
                    Triple("patient", "absence-form","Absence+Form")
                }
                FormType.SPECIALITY, FormType.REFERRAL, FormType.OTHER -> {
                    Triple("patient", "specialist-form","Specialty+Referral")
                }
            }
            val response = pdfApi.downloadForm(path, url, callDetailId, tag)
            // postValue would also work from the IO thread; the Main switch only changes where the
            // response is read.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful response with a null body posts nothing.
                    response.body()?.let {
                        downloadResult.postValue(DownloadPdfResult(success = it.byteStream()))
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // The body is expected to look like {"data":{"ResponseMsg":"..."}}.
                        // Invalid JSON or a missing key throws, and the catch then posts, for
                        // example, "Error: 404".
                        val json: String = response.errorBody()!!.charStream().readText()
                        val message: String = JSONObject(json)
                            .getJSONObject("data").getString("ResponseMsg")
                        println(message)
                        downloadResult.postValue(DownloadPdfResult(error = message))
                    } catch (e: Exception) {
                        val error: String = "Error: ${response.code()}"
                        downloadResult.postValue(DownloadPdfResult(error = error))
                    }
                } else {
                    val error: String = "Error: ${response.code()}"
                    downloadResult.postValue(DownloadPdfResult(error = error))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent cancels every download launched under it.
        parentJob.cancel()
    }
}
