/*
 * Shows a full-height bottom sheet of open shifts for one date and lets the user narrow them by
 * department through a popup list. onViewCreated takes the shift from the navigation arguments,
 * connects the shift adapter to ShiftViewModel's unassignedShiftsView and asks BelteRaViewModel
 * for departments. Picking a popup row calls onDepartmentSelected, which refetches shifts for that
 * department or for all of them and closes the popup. Choosing or adding a shift builds
 * LocationDetails from the argument shift's facility location and navigates onward. Both view
 * models are activity-scoped and built by the factory that onAttach sets, so neither may be read
 * before attach.
 */
package com.pelnora.melvovan.ui.main.offschedulebottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.BaseBottomSheetFragment
import app.databinding.BelteRaBinding
import app.network.error.navigateIfPresent
import app.home.actions.ShiftViewModel
import app.beltera.DialogShowListener
import app.beltera.LocationDetailsFactory
import app.beltera.BelteRaBottomSheetFragmentArgs
import app.beltera.BelteRaViewModel
import app.beltera.ApiResultHandler
import app.beltera.ApiResultDialogHandler
import app.network.error.ApiError

import com.melvovan.nurseapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnora.melvovan.data.model.DepartmentOfUnassignedShifts
import com.pelnora.melvovan.data.model.LocationDetails
import com.pelnora.melvovan.data.model.BelteRaShift
import com.pelnora.melvovan.ui.main.MainActivity

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class BelteRaBottomSheetFragment :
    BaseBottomSheetFragment<BelteRaBinding>(), BelteRaShiftAdapter.BelteRaListener,
    DepartmentListAdapter.DepartmentSelectionListener {

    /**
     * Set in onAttach from the activity's home component; both activityViewModels delegates read
     * it lazily on first access.
     */
    private lateinit var factory: ViewModelProvider.Factory
    private var shiftAdapter: BelteRaShiftAdapter?= null
    private var departmentAdapter: DepartmentListAdapter?= null
    /**
     * Keeps the popup last shown, so a second tap on the label closes it and a department choice
     * can dismiss it.
     */
    private var dropDownWindow: PopupWindow?= null

    /**
     * Scoped to the hosting activity, so fetched shifts and displayText outlive this sheet.
     */
    private val viewModel: ShiftViewModel by activityViewModels {
        factory
    }

    val departmentsViewModel: BelteRaViewModel by activityViewModels {
        factory
    }

    private lateinit var shift: BelteRaShift
    private val args: BelteRaBottomSheetFragmentArgs by navArgs()

    /**
     * Formatted once when the fragment is created, so every fetch from this sheet uses that same
     * day even if it stays open past midnight.
     */
    val date = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

    /**
     * Null comes from the popup's top row and means every department: shifts are refetched without
     * an id and the label shows the all string. Otherwise the department's id filters the fetch
     * and its name becomes the label.
     */
    override fun onDepartmentSelected(department: DepartmentOfUnassignedShifts?) {
        if (department != null) {
            viewModel.fetchAvailableShifts(date,department.id)
            binding?.listTypeTv?.text = department.name
        } else {
            viewModel.fetchAvailableShifts(date)
            binding?.listTypeTv?.text = getString(R.string.all)
        }
        dropDownWindow?.dismiss()
    }


    /**
     * The three ids come from the tapped row and are passed on unchanged, while position and
     * location come from the shift in the navigation arguments.
     */
    override fun onShiftSelected(
        openingDailyLayerId: String,
        masterScheduleId: String,
        openingDailyId: String
    ) {
        // Stored on the shared view model first; jobPosition below reads it back, with null turned
        // into an empty string.
        viewModel.displayText = shift.belteRaShiftPosition
        val facilityLocation = shift.facilityLocation
        // The action is off_schedule_clock_in when the shift has a position and
        // create_shift_applicant when it is null.
        findNavController().navigateIfPresent(
            LocationDetailsFactory.create(
                details = LocationDetails(
                    latitude = facilityLocation.latitude,
                    longitude = facilityLocation.longitude,
                    radius = facilityLocation.radius
                ),
                belteRaAction = if (shift.belteRaShiftPosition != null) "off_schedule_clock_in" else "create_shift_applicant",
                jobPosition = viewModel.displayText.orEmpty(),
                isInitialLoad = viewModel.getIsInitialLoad(),
                openingDailyLayerId = openingDailyLayerId,
                masterScheduleId = masterScheduleId,
                openingDailyId = openingDailyId
            )
        )
    }

    /**
     * Same navigation as onShiftSelected but without the three opening ids.
     */
    override fun onAddShiftClicked() {
        viewModel.displayText = shift.belteRaShiftPosition
        val facilityLocation = shift.facilityLocation
        findNavController().navigateIfPresent(
            LocationDetailsFactory.create(
                details = LocationDetails(
                    latitude = facilityLocation.latitude,
                    longitude = facilityLocation.longitude,
                    radius = facilityLocation.radius
                ),
                belteRaAction = if (shift.belteRaShiftPosition != null) "off_schedule_clock_in" else "create_shift_applicant",
                jobPosition = viewModel.displayText.orEmpty(),
                isInitialLoad = viewModel.getIsInitialLoad()
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns any other dialog type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(dialog, 0))
        return dialog
    }

    /**
     * Must finish before viewModel or departmentsViewModel is read; the cast to MainActivity
     * throws under any other host activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).getHomeComponent().createServiceMap().also { factory = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Open the sheet at full height, and close the fragment once the sheet is swiped away.
        val bottomSheet = dialog?.findViewById<View?>(R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The !! throws if the dialog has no design_bottom_sheet view.
        val behavior: BottomSheetBehavior<View?> = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })
        // Hideable together with skipCollapsed makes a downward swipe go straight from expanded to
        // hidden, which the callback above turns into dismiss().
        behavior.isHideable = true
        behavior.skipCollapsed = true

        binding?.run {
            // The label and the arrow open the same popup, both anchored to the label.
            listTypeTv.setOnClickListener {
                showDepartmentDropDown(listTypeTv)
            }

            dropdown.setOnClickListener {
                showDepartmentDropDown(listTypeTv)
            }

            backTv.setOnClickListener { findNavController().navigateUp() }
        }
        // The shift is lateinit, so onShiftSelected and onAddShiftClicked throw if called before
        // this assignment.
        shift = args.belteRaList

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, even
        // though the view models live on.
        viewModel.unassignedShiftsView.observe(viewLifecycleOwner) {
            shiftAdapter?.setItems(it)
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            onApiResult(it)
        }

        departmentsViewModel.uiState.observe(viewLifecycleOwner) {
            onApiResultDialog(it)
        }
        // LiveData delivers only once the owner is started, which is after this method returns, so
        // the adapter exists before the first list arrives.
        shiftAdapter = BelteRaShiftAdapter(this)
        binding?.belteRaList?.adapter = shiftAdapter
        // No shift fetch starts here; in this class shifts are fetched only from
        // onDepartmentSelected.
        departmentsViewModel.fetchDepartments(date)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BelteRaBinding.inflate(inflater, container, false)

    @SuppressLint("InflateParams")
    fun showDepartmentDropDown(view: TextView) {

        // Acts as a toggle: a tap while the popup is open just closes it.
        if (dropDownWindow?.isShowing == true) {
            dropDownWindow?.dismiss()
            return
        }

        val popUpView = LayoutInflater.from(view.context).inflate(R.layout.drop_down_item, null, false)

        // Fails fast with the resource name if drop_down_item lacks the departmentsList view.
        val departmentRecyclerView: RecyclerView = popUpView.findViewById<RecyclerView?>(R.id.departmentsList)
            ?: throw NullPointerException(
                "Missing required view with ID: " + popUpView.resources.getResourceName(R.id.departmentsList)
            )

        // The root of drop_down_item must be a CardView, or this cast throws.
        val cardView: CardView = popUpView as CardView

        // A new adapter is made on each opening, so departmentAdapter always refers to the list in
        // the newest popup.
        departmentAdapter = DepartmentListAdapter(this)
        departmentRecyclerView.adapter = departmentAdapter
        departmentRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Empty lists are ignored, so the adapter keeps its previous departments rather than
        // showing only the all row.
        departmentsViewModel.unassignedDepartments.observe(viewLifecycleOwner) { items->
            if (items.isNotEmpty()) {
                departmentAdapter?.departments = items
            }
        }

        val width = ViewGroup.LayoutParams.WRAP_CONTENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val focusable = true
        // A focusable popup with a background drawable set is dismissed by outside touches and the
        // back key.
        val popupWindow = PopupWindow(cardView, width, height, focusable)
        popupWindow.elevation = 10f
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        dropDownWindow = popupWindow
        // Placed directly below the label, aligned to its start edge.
        popupWindow.showAsDropDown(view, 0, 0, Gravity.START)
    }

    /** The shift list's adapter, for BelteRaListCallback. */
    val belteRaAdapter: BelteRaShiftAdapter get() = shiftAdapter!!

    /** The department popup's adapter, for DepartmentListCallback. */
    val dropDownAdapter: DepartmentListAdapter get() = departmentAdapter!!

    /**
     * Each result gets a fresh ApiResultHandler bound to this fragment.
     */
    private fun onApiResult(error: ApiError) = ApiResultHandler(this)(error)

    private fun onApiResultDialog(error: ApiError) = ApiResultDialogHandler(this)(error)

    private fun MainActivity.getHomeComponent() = homeComponent
}
