package ae.belvatro.libraryuaepass.business.documentsigning.model

import signing.Signer
import signing.Timestamp
import signing.Views
import zu.b_2

/**
 * Every field is a var without a default, so all values must be supplied when constructing.
 */
data class DocumentSigningRequestParams(
    @b_2("process_type")
    var processType: String,
    @b_2("signer")
    var signer: Signer,
    @b_2("finish_callback_url")
    var finishCallbackUrl: String,

    @b_2("views")
    var views: Views,

    @b_2("timestamp")
    var timestamp: Timestamp,

    @b_2("labels")
    var labels: List<List<String>>,

    @b_2("ui_locales")
    var uiLocales: List<String>

)
