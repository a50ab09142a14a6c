// Stand-in for the Compose PDF reader library the blood-work report viewer was written against
// (its shrunk package `ax`; the library is not served by the registries here): where the reader
// takes its document from.
package ax

import androidx.annotation.RawRes

/** The document a reader shows. */
sealed class c0_2 {

    /** A PDF bundled as the raw resource [id]. */
    class a_2(@RawRes val id: Int) : c0_2()

    /** A PDF at [url], fetched with the request [headers]. */
    class d_2(val url: String, val headers: HashMap<String, String> = hashMapOf()) : c0_2()
}
