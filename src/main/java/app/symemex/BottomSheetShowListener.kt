/*
 * When shown, sets a BottomSheetDialog's peek height to the sheet's current height and turns off
 * dragging, so the sheet opens at full height and stays there.
 */
package app.symemex

import android.content.DialogInterface
import android.view.View
import ae.torvevik.pura.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheetView = dialog.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheetView != null) {
            val bottomSheetHeight = bottomSheetView.height
            dialog.behavior.peekHeight = bottomSheetHeight // Set the initial height

            // Request layout
            bottomSheetView.parent.parent.requestLayout()
        }
        // Applied even when the sheet view is not found.
        dialog.behavior.isDraggable = false
    }
}
