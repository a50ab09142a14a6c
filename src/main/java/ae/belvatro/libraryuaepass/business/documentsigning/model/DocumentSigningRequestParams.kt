/*
 * Describes a document signing request as JSON for Gson, which writes each property under its
 * snake_case key from SerializedName.
 */
package ae.belvatro.libraryuaepass.business.documentsigning.model

import com.google.gson.annotations.SerializedName
import signing.Signer
import signing.Timestamp
import signing.Views

/**
 * Each property is a var with no default, so callers must supply all seven values; labels is a
 * list of string lists.
 */
data class DocumentSigningRequestParams(
    @SerializedName("process_type")
    var processType: String,
    @SerializedName("signer")
    var signer: Signer,
    @SerializedName("finish_callback_url")
    var finishCallbackUrl: String,

    @SerializedName("views")
    var views: Views,

    @SerializedName("timestamp")
    var timestamp: Timestamp,

    @SerializedName("labels")
    var labels: List<List<String>>,

    @SerializedName("ui_locales")
    var uiLocales: List<String>

)
