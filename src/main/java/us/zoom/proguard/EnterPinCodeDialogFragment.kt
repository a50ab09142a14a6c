/*
 * Shows a dialog with extension and PIN fields and returns both values to a caller named by a
 * result target id. Each show overload stores either a clicked view id or a menu name in the
 * arguments, together with the target. onCreateDialog inflates the fields into a ZmAlertDialog,
 * and onShow adds text watchers that keep OK disabled until both fields hold text. Pressing OK
 * runs submitResult, which bundles the fields with the stored origin value and delivers the bundle
 * by one of two routes, depending on whether the device is a tablet.
 */
package us.zoom.proguard

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.fragment.settings.ZmSettingEnums

import ug.BundleUtils

import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.BaseDialogFragment
import us.zoom.videomeetings.R

/**
 * A unified dialog for entering extension number and PIN number.
 */
class EnterPinCodeDialogFragment : BaseDialogFragment(), DialogInterface.OnShowListener {

    companion object {
        /**
         * The extension and PIN keys name result values. The two CLICKED keys are used in both the
         * arguments and the result, so the caller gets back the origin it passed in.
         */
        const val EXTENSION_CODE_KEY = "BUNDLE_KEY_EXTENSION_CODE"
        const val PIN_CODE_KEY = "BUNDLE_KEY_PIN_CODE"
        const val CLICKED_VIEW_ID_KEY = "BUNDLE_KEY_CLICKED_VIEW_ID"
        const val CLICKED_MENU_NAME_KEY = "bundle_key_clicked_menu_name"

        /**
         * REQUEST_KEY is used only on the non-tablet delivery path, while both show overloads
         * register REQUEST_CODE with the result target.
         */
        const val REQUEST_KEY = "REQUEST_KEY_ENTER_PIN_CODE"
        const val REQUEST_CODE = 1000

        @JvmStatic
        fun show(fragmentManager: FragmentManager, resultTargetId: String, viewId: Int) {
            val dialog = EnterPinCodeDialogFragment()
            val args = Bundle()
            args.putInt(CLICKED_VIEW_ID_KEY, viewId)
            FragmentResultHelper.putResultTarget(args, resultTargetId, REQUEST_CODE)
            dialog.arguments = args
            dialog.show(fragmentManager, EnterPinCodeDialogFragment::class.java.name)
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, resultTargetId: String, menuName: ZmSettingEnums.MenuName) {
            val dialog = EnterPinCodeDialogFragment()
            val args = Bundle()
            args.putSerializable(CLICKED_MENU_NAME_KEY, menuName)
            FragmentResultHelper.putResultTarget(args, resultTargetId, REQUEST_CODE)
            dialog.arguments = args
            dialog.show(fragmentManager, EnterPinCodeDialogFragment::class.java.name)
        }
    }

    /**
     * These views are set only when onCreateDialog has a context; otherwise they stay null and the
     * null-safe reads below fall back to empty text.
     */
    private var extensionEdit: EditText? = null
    private var pinEdit: EditText? = null
    private var okButton: Button? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rootView = inflater.inflate(R.layout.zm_dialog_setting_enter_pin_code, null)
            extensionEdit = rootView.findViewById(R.id.et_extension)
            pinEdit = rootView.findViewById(R.id.et_pin)

            val dialog = ZmAlertDialog.Builder(context)
                .setTitle(R.string.zm_common_area_setting_pin_dialog_new_title_556066)
                .setView(rootView)
                .setPositiveButton(R.string.zm_btn_ok) { _, _ -> submitResult() }
                .setNegativeButton(R.string.zm_btn_cancel) { _, _ -> }
                .setCancelable(true)
                .create()
            // Button wiring is done in onShow, where getButton is called on the shown dialog.
            dialog.setOnShowListener(this)
            return dialog
        }
        // Without a context an empty dialog is returned, and no fields or watchers are created.
        return createEmptyDialog()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the soft keyboard before the base dismissal, so it does not stay open after OK,
        // Cancel or a cancel gesture.
        KeyboardUtils.hideSoftKeyboard(activity)
        super.onDismiss(dialog)
    }

    override fun onShow(dialog: DialogInterface?) {
        if (dialog is ZmAlertDialog) {
            okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // OK starts disabled and is checked again only when the text in either field changes.
            okButton?.isEnabled = false
            // Both watchers call the same check, so editing either field tests OK against the
            // lengths of both fields.
            extensionEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    updateOkButtonState()
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            pinEdit?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    updateOkButtonState()
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun updateOkButtonState() {
        okButton?.let {
            // Both fields need at least one character. For example, extension "12" with an empty
            // PIN gives 2 > 0 but fails 0 > 0, so OK stays disabled. A missing field counts as
            // length 0.
            val isEnabled = (extensionEdit?.length() ?: 0) > 0 && (pinEdit?.length() ?: 0) > 0
            it.isEnabled = isEnabled
        }
    }

    /**
     * Build result bundle and dismiss dialog.
     */
    private fun submitResult() {
        // Missing fields give empty strings rather than null in the result.
        val extension = extensionEdit?.text?.toString() ?: ""
        val pin = pinEdit?.text?.toString() ?: ""
        // getInt returns 0 when the key was never stored, as with the menu-name overload; -1
        // appears only when arguments are null.
        val clickedViewId = arguments?.getInt(CLICKED_VIEW_ID_KEY) ?: -1
        val clickedMenuName = arguments?.getSerializable(CLICKED_MENU_NAME_KEY)

        val resultBundle = BundleUtils.bundleOf(
            EXTENSION_CODE_KEY to extension,
            PIN_CODE_KEY to pin,
            CLICKED_VIEW_ID_KEY to clickedViewId,
            CLICKED_MENU_NAME_KEY to clickedMenuName,
        )

        // Tablets send the bundle through FragmentResultHelper to the target registered in show.
        // Other devices pass the bundle and REQUEST_KEY to parentFragmentManager.f0.
        if (ZmDeviceUtils.isTabletNew(context)) {
            FragmentResultHelper.sendResult(this, resultBundle)
        } else {
            parentFragmentManager.f0(resultBundle, REQUEST_KEY)
        }
        // dismiss comes after delivery, so the result is sent while the fragment is still
        // attached.
        dismiss()
    }
}
