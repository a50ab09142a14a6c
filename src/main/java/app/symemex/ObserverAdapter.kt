/*
 * Observer whose kind chooses how target and the value are cast before the value is handled. For
 * kind 0 it updates a SymeMexDialog from a DownloadPdfResult, and any other kind hands the cast
 * values to another fragment's handler.
 */
package app.symemex

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.common.showToast
import com.belrozo.videobox.fragment.IntergreatedPhoneFragment
import us.zoom.proguard.pp_2
import us.zoom.zimmsg.contacts.ShowMyQrCodeFragment

/**
 * kind picks the casts applied to target and the observed value. 0 expects SymeMexDialog with a
 * DownloadPdfResult, and 1 or any other value goes to the other fragment handlers.
 */
class ObserverAdapter(private val kind: Int, private val target: Fragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            // A target or value of the wrong type throws ClassCastException here.
            1 -> IntergreatedPhoneFragment.d(target as IntergreatedPhoneFragment, o as pp_2?)
            0 -> {
                val dialog = target as SymeMexDialog
                val result = o as DownloadPdfResult?
                if (result != null) {
                    // Both success and error hide the loader and show the PDF view.
                    dialog.binding?.containerLoader?.root?.visibility = View.GONE
                    dialog.binding?.pdfView?.visibility = View.VISIBLE
                    result.error?.let {
                        dialog.requireContext().showToast(it, false)
                    }
                    // dismissed is set in onDestroy, so a stream that arrives after the fragment
                    // is gone is closed here instead of being loaded.
                    result.success?.let { stream ->
                        if (!dialog.dismissed) {
                            dialog.binding?.pdfView?.fromStream(stream)?.load()
                        } else {
                            stream.close()
                        }
                    }
                }
            }
            else -> ShowMyQrCodeFragment.e(target as ShowMyQrCodeFragment?, o as Boolean?)
        }
    }
}
