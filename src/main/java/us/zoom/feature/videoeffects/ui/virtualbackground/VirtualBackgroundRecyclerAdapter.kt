/*
 * Displays the virtual background choices held in useCase.uiState.items as a RecyclerView list and
 * passes taps to an ItemListener. onBindViewHolder looks up the item for a position and hands it
 * to ViewHolder.bind, which sets the row's label, icon, background image, selection, dimming and
 * delete button from the item and from useCase. Item count and item lookup both read the same
 * uiState list, so that list must match what the adapter was last told about. Row taps call
 * onSelect and may speak an accessibility announcement, while the delete button calls onDelete.
 */
package us.zoom.feature.videoeffects.ui.virtualbackground

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import us.zoom.proguard.AccessibilityUtils
import us.zoom.proguard.VbItemBinding
import us.zoom.proguard.VirtualBackgroundItem
import us.zoom.proguard.VirtualBackgroundUseCase
import us.zoom.videomeetings.R

class VirtualBackgroundRecyclerAdapter(
    val useCase: VirtualBackgroundUseCase,
) : RecyclerView.Adapter<VirtualBackgroundRecyclerAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "ZmVirtualBackgroundRecyclerAdapter"
    }

    /**
     * Sets each view's visibility and state in every branch, because a recycled row keeps the
     * values of the item it showed before.
     */
    inner class ViewHolder(val binding: VbItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VirtualBackgroundItem, position: Int) {
            // Without a context the method returns at once and the row keeps whatever content it
            // had.
            val ctx = binding.root.context ?: return
            // Chooses one of four renderings. The none, add and blur items show a fixed label,
            // icon and drawable background, and each apply block returns the label string it
            // fetched as displayName. Any other item hides the label and icon, loads
            // item.imagePath into the background, and uses item.name as displayName.
            val displayName = if (item.isNone) {
                ctx.getString(R.string.zm_lbl_virtual_background_none_item_262452).apply {
                    binding.txtLabel.visibility = View.VISIBLE
                    binding.txtLabel.setText(R.string.zm_lbl_virtual_background_none_item_262452)
                    binding.imgIcon.visibility = View.VISIBLE
                    binding.imgIcon.setImageResource(R.drawable.icon_ve_none)
                    com.bumptech.glide.b_2.c(ctx).f(ctx).f(R.drawable.zm_ve_item_default_bg).H(binding.imgBackground)
                }
            } else if (item.isAdd) {
                ctx.getString(R.string.zm_lbl_virtual_background_add_item_327545).apply {
                    binding.txtLabel.visibility = View.VISIBLE
                    binding.txtLabel.setText(R.string.zm_lbl_virtual_background_add_item_327545)
                    binding.imgIcon.visibility = View.VISIBLE
                    binding.imgIcon.setImageResource(R.drawable.icon_ve_add)
                    com.bumptech.glide.b_2.c(ctx).f(ctx).f(R.drawable.zm_ve_item_default_bg).H(binding.imgBackground)
                }
            } else if (item.isBlur) {
                ctx.getString(R.string.zm_lbl_virtual_background_blur_item_262452).apply {
                    binding.txtLabel.visibility = View.VISIBLE
                    binding.txtLabel.setText(R.string.zm_lbl_virtual_background_blur_item_262452)
                    binding.imgIcon.visibility = View.VISIBLE
                    binding.imgIcon.setImageResource(R.drawable.icon_ve_blur)
                    com.bumptech.glide.b_2.c(ctx).f(ctx).f(R.drawable.zm_ic_vb_blur).H(binding.imgBackground)
                }
            } else {
                binding.txtLabel.visibility = View.GONE
                binding.imgIcon.visibility = View.GONE
                com.bumptech.glide.b_2.c(ctx).f(ctx).g(item.imagePath).b().H(binding.imgBackground)
                item.name
            }

            // Disabled items are still bound but drawn at 20 percent opacity; the else branch
            // restores full opacity on a recycled row.
            if (useCase.isItemDisabled(item)) {
                binding.contentPanel.alpha = 0.2f
            } else {
                binding.contentPanel.alpha = 1f
            }

            // Names starting with zmvb are replaced by a localized label followed by the adapter
            // position, so position 5 gives that label then " 5". The result is written back into
            // the item, and the content descriptions and the click announcement later read this
            // value.
            item.displayName = if (displayName.startsWith("zmvb")) "${ctx.getString(R.string.zm_sip_sms_summary_single_image_187397)} $position" else displayName

            binding.imgBackground.isSelected = item.isSelected
            binding.root.isSelected = item.isSelected
            binding.imgBackground.contentDescription = item.displayName

            // The delete description joins the localized delete text with the same display name,
            // and the button shows only when useCase.canDeleteItem allows it.
            binding.btnDelete.contentDescription =
                ctx.getString(R.string.zm_sip_accessbility_delete_button_61381) + " ${item.displayName}"
            binding.btnDelete.visibility = if (useCase.canDeleteItem(item)) View.VISIBLE else View.GONE

            binding.selectedIndicator.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // statusView is hidden on every bind, whatever the item.
            binding.statusView.visibility = View.GONE
        }
    }

    var listener: ItemListener? = null

    override fun getItemCount() = useCase.uiState.items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VbItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips binding when the position is past the end of the current list, leaving
        // the holder unchanged.
        val item: VirtualBackgroundItem = useCase.uiState.items.getOrNull(position) ?: return
        holder.bind(item, position)
        // Both click listeners are replaced on each bind and capture this item, so a tap refers to
        // the item last bound to the row. The listener field is read at tap time, so it can be set
        // after binding.
        holder.binding.root.setOnClickListener {
            listener?.onSelect(item)
            announceSelection(it, item.displayName)
        }
        holder.binding.btnDelete.setOnClickListener {
            listener?.onDelete(item)
        }
    }

    /**
     * Speaks the formatted selection text only when accessibility is enabled; name is the
     * displayName that bind last stored.
     */
    private fun announceSelection(view: View, name: String?) {
        val ctx = view.context ?: return
        if (AccessibilityUtils.isAccessibilityEnabled(ctx)) {
            val text =
                ctx.getString(R.string.zm_accessibility_region_country_code_selected_46328, name)
            AccessibilityUtils.announce(view, text)
        }
    }

    interface ItemListener {
        fun onSelect(item: VirtualBackgroundItem)
        fun onDelete(item: VirtualBackgroundItem)
    }
}
