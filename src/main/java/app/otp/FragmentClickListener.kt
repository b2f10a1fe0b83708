/*
 * Routes a click to one of two fragments, chosen by the integer type. A type of 0 treats the
 * target as ValidateOtpFragment and navigates by its flow type; every other value treats it as
 * PreScreeningFormFragment and builds and submits its form. The form path reads the fragment's
 * binding and the signature attachments kept in its view model's completedDocs. It groups the
 * values into JobApplicantInfo and PaperWorkReductionNoticeInfo, wraps them in
 * PreScreeningNoticeForm and passes that to submitForm. Nothing is submitted if the binding is
 * gone or the monthly deduction is not a whole number, and a type that does not match the target's
 * class makes the cast throw ClassCastException.
 */
package app.otp

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.melvovan.nurseapp.R
import com.pelnora.melvovan.data.model.ConvictionDetails
import com.pelnora.melvovan.data.model.JobApplicantInfo
import com.pelnora.melvovan.data.model.PaperWorkReductionNoticeInfo
import com.pelnora.melvovan.data.model.PreScreeningNoticeForm
import com.pelnora.melvovan.data.model.ReceivedTANFOrWelfareAssistance
import com.pelnora.melvovan.data.model.ReceivedUnEmploymentCompensation
import com.pelnora.melvovan.data.model.SnapBenefitsReceived
import com.pelnora.melvovan.ui.onboarding.otp.ValidateOtpFragment
import com.pelnora.melvovan.ui.profile_setup.dalvarex.forms.PreScreeningFormFragment
import app.ui.navigation.NavigationHelper
import app.network.error.AttachmentType
import app.network.error.DateTimeUtils as DateUtils

/** Handles click events in a fragment based on the specified [type]. */
class FragmentClickListener(
    private val target: BaseFragment<*>,
    private val type: Int
) : View.OnClickListener {
    /**
     * The type is fixed at construction, so one listener instance takes the same branch on every
     * click.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // ValidateOtpFragment: navigate according to the flow type
                val fragment = target as ValidateOtpFragment
                // There is no else branch, so a flow type other than the five listed leaves the
                // click without effect. Forget-password and both verify flows pop back to the
                // previous screen.
                when (fragment.argsViewModel.flowType) {
                    "FORGET_PASSWORD", "VERIFY_EMAIL", "VERIFY_PHONE" -> fragment.findNavController().navigateUp()
                    "PHONE_NUMBER" -> NavigationHelper.navigateToAction(R.id.open_home, fragment.findNavController())
                    "EMAIL" -> NavigationHelper.navigateToAction(
                        R.id.navigateToSignInFragment,
                        fragment.findNavController()
                    )
                }
            }
            else -> {
                // PreScreeningFormFragment: collect the form fields and submit them
                val fragment = target as PreScreeningFormFragment
                // With no binding there is nothing to read, so the click ends silently.
                val binding = fragment.binding ?: return
                // Either signature may be missing from completedDocs. That does not stop
                // submission; it only changes the attachment values read further down.
                val attachment1 =
                    fragment.viewModel.completedDocs[AttachmentType.JOB_APPLICANT_SIGN]
                val attachment2 =
                    fragment.viewModel.completedDocs[AttachmentType.PRESCREENING_ACKNOWLEDGEMENT_SIGN]

                // Extract values from binding
                val lastName = binding.lastNameInput.text.toString()
                val firstName = binding.firstNameInput.text.toString()
                val middleName = binding.firstInput.text.toString()
                val otherNames = binding.extraInput1.text.toString()
                val streetAddress = binding.streetAddressInput.text.toString()
                val email = binding.emailInput.text.toString()
                val address = binding.sectionInput2.text.toString()
                val phoneCode = binding.phoneSection.phoneCode.text.toString()
                val phoneNumber = binding.phoneSection.phone.text.toString()
                // A date that reformatTimestamp cannot convert becomes an empty string rather than
                // stopping the submission.
                val dateOfBirth = DateUtils.reformatTimestamp(
                    binding.sectionInput5.text.toString(), "yyyy-MM-dd", "d MMM yyyy", false
                ) ?: ""
                // Each detailRow is nullable, so a missing row or checkbox counts as unchecked.
                val ssnReviewed = binding.detailRow11?.checkBox?.isChecked ?: false
                val statutoryAgePisDesign = binding.detailRow15?.checkBox?.isChecked ?: false
                val neverConvicted = binding.detailRow16?.checkBox?.isChecked ?: false
                val convictedOfCrimes = binding.detailRow17?.checkBox?.isChecked ?: false
                val releasedHostedFacility = binding.detailRow18?.checkBox?.isChecked ?: false
                val cdssAlcoholDrugProgram = binding.detailRow19?.checkBox?.isChecked ?: false
                val licenseRevokedSuspended = binding.detailRow20?.checkBox?.isChecked ?: false
                // In Kotlin, toString on a null value gives the text "null", so without the
                // applicant signature both fields hold that word instead of being empty.
                val signNameData = attachment1?.uploadData.toString()
                val signNameText = attachment1?.fileName.toString()
                // Unlike the birth date, a failed conversion here is not replaced by an empty
                // string; toString turns the null into "null".
                val signDate = DateUtils.reformatTimestamp(
                    binding.signDateInput.text.toString(), "yyyy-MM-dd", "d MMM yyyy", false
                ).toString()

                // Arguments are positional, so their order must match the JobApplicantInfo
                // constructor; swapping two strings or two booleans would still compile.
                val jobApplicantInfo =
                    JobApplicantInfo(
                        lastName, firstName, middleName, otherNames,
                        streetAddress, email, address, phoneCode,
                        phoneNumber, dateOfBirth, ssnReviewed,
                        statutoryAgePisDesign, neverConvicted,
                        convictedOfCrimes, releasedHostedFacility,
                        cdssAlcoholDrugProgram, licenseRevokedSuspended,
                        signNameData, signNameText, signDate
                    )

                // Every field above has been read by now, but none of it is sent if the deduction
                // check below fails. For example, "1200" parses to 1200, while "1,200" or "12.5"
                // ends the click.
                val toProgramNameOfCounty = binding.programNameInput.text.toString()
                // Blank or non-numeric text yields null from toIntOrNull(), so the click
                // ends before submitForm.
                val totalMonthlyDeduction =
                    binding.monthlyDeductionInput.text.toString().toIntOrNull() ?: return
                val dateToWithdraw = DateUtils.reformatTimestamp(
                    binding.sectionInput4.text.toString(),
                    "yyyy-MM-dd",
                    "d MMM yyyy",
                    false
                ) ?: ""
                val familyHasLumpSum =
                    binding.detailRow21?.checkBox?.isChecked ?: false

                // The SNAP application date is taken as typed, without the reformatTimestamp
                // conversion used for the other dates.
                val snapBenefitsReceived =
                    SnapBenefitsReceived(
                        receivedNapBenefits =
                        binding.detailRow22?.checkBox?.isChecked ?: false,
                        applicationFiledMySnapBenefits =
                        binding.detailRow1?.checkBox?.isChecked ?: false,
                        applicationDate = binding.snapApplicationDateInput.text.toString(),
                        applicationStatus = binding.snapApplicationStatusInput.text.toString(),
                        applicationResult = binding.snapApplicationResultInput.text.toString()
                    )

                // The aid amount stays raw text and is not parsed, so unlike the monthly deduction
                // a non-numeric value does not block submission.
                val receivedTanfOrWelfareAssistance =
                    ReceivedTANFOrWelfareAssistance(
                        recievedCashOrWelfareAssistance =
                        binding.detailRow2?.checkBox?.isChecked ?: false,
                        cashAidFromCountyStateClient =
                        binding.detailRow3?.checkBox?.isChecked ?: false,
                        cashAidApplicationMade = binding.detailRow4?.checkBox?.isChecked ?: false,
                        groupHomeProgram = binding.detailRow5?.checkBox?.isChecked ?: false,
                        countyStateOfService = binding.countyStateOfServiceInput.text.toString(),
                        amountAidReceived = binding.amountAidReceivedInput.text.toString(),
                        cashAssistanceStatus = binding.cashAssistanceStatusInput.text.toString()
                    )

                val receivedUnemploymentCompensation =
                    ReceivedUnEmploymentCompensation(
                        receivedCaApplicationUCoverage =
                        binding.detailRow7?.checkBox?.isChecked ?: false,
                        whichState = binding.extraInput2.text.toString()
                    )

                // Both conviction dates are read only when detailRow10 is checked; otherwise each
                // is an empty string whatever the inputs contain. A failed conversion also gives
                // an empty string.
                val convictionDetails =
                    ConvictionDetails(
                        c1ConvictionDate = if (binding.detailRow10?.checkBox?.isChecked == true) {
                            DateUtils.reformatTimestamp(
                                binding.sectionInput1.text.toString(),
                                "yyyy-MM-dd",
                                "d MMM yyyy",
                                false
                            ) ?: ""
                        } else ""
                                ,
                        c1ConvictionRelease = if (binding.detailRow10?.checkBox?.isChecked == true) {
                            DateUtils.reformatTimestamp(
                                binding.convictionReleaseInput.text.toString(),
                                "yyyy-MM-dd",
                                "d MMM yyyy",
                                false
                            ) ?: ""
                        } else ""
                                ,
                        otherStateConviction = binding.detailRow12?.checkBox?.isChecked
                            ?: false,
                        registeredSexOffender = binding.detailRow13?.checkBox?.isChecked
                            ?: false
                    )

                // These arguments are positional too, so the bare detailRow6, 8, 9, 10 and 14
                // flags and the second signature's data and name must stay in constructor order.
                // detailRow10 is the same checkbox that gates the conviction dates above.
                val paperWorkReductionNoticeInfo =
                    PaperWorkReductionNoticeInfo(
                        toProgramNameOfCounty,
                        totalMonthlyDeduction,
                        dateToWithdraw,
                        familyHasLumpSum,
                        snapBenefitsReceived,
                        receivedTanfOrWelfareAssistance,
                        binding.detailRow6?.checkBox?.isChecked ?: false,
                        receivedUnemploymentCompensation,
                        binding.detailRow8?.checkBox?.isChecked ?: false,
                        binding.detailRow9?.checkBox?.isChecked ?: false,
                        binding.detailRow10?.checkBox?.isChecked ?: false,
                        convictionDetails,
                        binding.detailRow14?.checkBox?.isChecked ?: false,
                        attachment2?.uploadData.toString(),
                        attachment2?.fileName.toString(),
                        binding.sectionInput3.text.toString()
                    )
                val prescreeningForm = PreScreeningNoticeForm(
                    jobApplicantInfo = jobApplicantInfo,
                    paperWorkReductionNoticeInfo = paperWorkReductionNoticeInfo,
                )
                // This is reached only after both early returns have passed; what submission then
                // does is left to the fragment's view model.
                fragment.viewModel.submitForm(
                    preScreeningNoticeForm = prescreeningForm
                )
            }
        }
    }
}
