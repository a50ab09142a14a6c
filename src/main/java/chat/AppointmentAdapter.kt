/*
 * Shows a list of appointment rows in a RecyclerView, where each AppointmentSerializable becomes a
 * main header, a date heading, a no-results message or an appointment card, depending on which of
 * its fields is set. getItemViewType picks the row kind, onCreateViewHolder builds a matching
 * holder, and onBindViewHolder fills that holder from the same items list. Card and button clicks
 * go out through listener classes and the AppointmentActionListener passed in. addAll and
 * updateItems change the caller's list in place.
 */
package chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.appointment3.AppointmentSerializable
import ae.torvevik.pura.R
import app.ui.common.AppointmentType
import app.ui.common.loadImage
import app.ui.common.reformatDate
import bindings.AppointmentCardBinding
import bindings.RowPaginationLoaderContentBinding
import resultrows.RowAppointmentNoResultsBinding
import daterows.RowAppointmentDateBinding
import headerrows.RowAppointmentHeaderMainBinding

/**
 * items is the caller's own ArrayList, not a copy, so the caller and the adapter always see the
 * same contents; context supplies the patient-name format string.
 */
class AppointmentAdapter(
    private val context: Context,
    val items: ArrayList<AppointmentSerializable>,
    val listener: AppointmentActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kind codes: getItemViewType returns them and onCreateViewHolder maps each one back to
     * its holder, so they must stay distinct.
     */
    private val viewTypeAppointment = 1
    private val viewTypeLoader = 2
    private val viewTypeDate = 3
    private val viewTypeHeader= 4
    private val viewTypeNoResults= 5

    fun addAll(list: List<AppointmentSerializable>) {
        items.addAll(list)
        // After appending, the new rows start at the old size. With 10 rows and 5 added, the size
        // is 15 and the range starts at 10 with a count of 5. An empty list notifies a range of
        // zero.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    /** Replaces all rows with [list]. */
    fun updateItems(list: List<AppointmentSerializable>) {
        // list must not be items itself, because clear runs first and would empty it, leaving no
        // rows.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The checks run in this order, so an item with mainHeader set is a header even if title
        // or noResultsMsg is also set. An item with none of the three set becomes an appointment
        // card.
        return when {
            items[position].mainHeader !=null -> viewTypeHeader
            items[position].title !=null -> viewTypeDate
            items[position].noResultsMsg !=null -> viewTypeNoResults
            else -> viewTypeAppointment
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is looked up by the holder's adapterPosition instead of the position argument,
        // and its kind is worked out again from that row.
        val position = holder.adapterPosition
        val item = items[position]
        when (getItemViewType(holder.adapterPosition)) {
            viewTypeDate -> {
                val binding = (holder as DateViewHolder).binding
                // A non-null title is what made this a date row; reformatDate receives the
                // patterns dd-MM-yyyy and dd MMMM yyyy.
                binding.tvDate.text = item.title?.reformatDate("dd-MM-yyyy", "dd MMMM yyyy")
            }
            viewTypeAppointment -> {
                val binding = (holder as AppointmentViewHolder).binding
                val type = item.appointmentType
                binding.tvDoctorName.text = item.doctorUser?.name
                binding.tvDoctorSpeciality.text = item.speciality?.name

                val patientName = context.getString(R.string.patient_name_format).format(item.consultData?.patient_name)
                binding.tvPatientName.text = patientName

                binding.tvAppointmentTime.text = item.consultData?.time

                binding.ivDoctorAvatar.loadImage(item.doctorUser?.profile_picture)

                val btnNext = binding.btnNext
                val btnCancel = binding.btnCancel
                val btnJoin = binding.btnJoin
                // Each branch sets all three buttons, since a recycled card would otherwise keep
                // another row's visibility. TODAY shows only Join, UPCOMING shows only Next, PAST
                // shows none, and Cancel is hidden in all three. A type outside these leaves the
                // buttons as they were.
                when (type) {
                    AppointmentType.TODAY -> {
                        btnJoin.visibility = View.VISIBLE
                        btnCancel.visibility = View.GONE
                        btnNext.visibility = View.GONE
                    }
                    AppointmentType.UPCOMING -> {
                        btnJoin.visibility = View.GONE
                        btnCancel.visibility = View.GONE
                        btnNext.visibility = View.VISIBLE
                    }
                    AppointmentType.PAST -> {
                        btnJoin.visibility = View.GONE
                        btnCancel.visibility = View.GONE
                        btnNext.visibility = View.GONE
                    }
                }
                // Listeners are set again on every bind so that a recycled card acts on its
                // current item. Each listener gets the type, this adapter, the holder and the
                // item.
                binding.card.setOnClickListener(
                    AppointmentItemClickListener(type, this, holder, item)
                )
                btnJoin.setOnClickListener(
                    AppointmentDetailsClickListener(type, this, holder, item)
                )
                btnCancel.setOnClickListener(
                    AppointmentCancelClickListener(type, this, holder, item)
                )
                btnNext.setOnClickListener {
                    listener.onRescheduleClick(item)
                }

            }
            viewTypeLoader -> {
                val binding = (holder as LoaderViewHolder).binding
                // The loader row shows its progress bar and hides the failed-content container.
                binding.progressBar.visibility = View.VISIBLE
                binding.containerFailedContent.visibility = View.GONE
            }
            viewTypeHeader-> {
                val binding = (holder as HeaderViewHolder).binding
                binding.tvToday.text = item.mainHeader
            }
            viewTypeNoResults -> {
                val binding = (holder as NoResultsViewHolder).binding
                binding.tvNoResults.text = item.noResultsMsg
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            else -> {
                // Each call inflates and binds all five row layouts with the parent's context,
                // without attaching them. The inner when then wraps only the one that matches
                // viewType, and an unknown code gets an appointment card.
                val binding = AppointmentCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.appointment_card_view, parent, false))
                val loadingBinding = RowPaginationLoaderContentBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.row_pagination_loader_content, parent, false))
                val dateBinding = RowAppointmentDateBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.row_appointment_date, parent, false))
                val headerBinding = RowAppointmentHeaderMainBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.row_appointment_header_main, parent, false))
                val noResultsBinding = RowAppointmentNoResultsBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.row_appointment_no_results, parent, false))
                return when (viewType) {
                    viewTypeAppointment -> AppointmentViewHolder(binding)
                    viewTypeLoader -> LoaderViewHolder(loadingBinding)
                    viewTypeDate -> DateViewHolder(dateBinding)
                    viewTypeHeader -> HeaderViewHolder(headerBinding)
                    viewTypeNoResults -> NoResultsViewHolder(noResultsBinding)
                    else -> AppointmentViewHolder(binding)
                }
            }
        }
    }

    /**
     * Callbacks the host implements for card actions; in this file only onRescheduleClick is
     * called directly, from the Next button.
     */
    interface AppointmentActionListener {
        fun onItemClick(item: AppointmentSerializable)
        fun onDetailsClick(item: AppointmentSerializable)
        fun onCancelClick(item: AppointmentSerializable)
        fun onRescheduleClick(item: AppointmentSerializable)
    }

    /**
     * Each holder only carries its binding, which onBindViewHolder reaches by casting according to
     * the row kind, so a holder of the wrong class for a code would fail that cast.
     */
    class NoResultsViewHolder(val binding: RowAppointmentNoResultsBinding) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(val binding: RowAppointmentHeaderMainBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DateViewHolder(val binding: RowAppointmentDateBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AppointmentViewHolder(val binding: AppointmentCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoaderViewHolder(val binding: RowPaginationLoaderContentBinding) :
        RecyclerView.ViewHolder(binding.root)

}
