/*
 * Bundles a job applicant record with a paperwork reduction notice and parcels them back to back,
 * applicant first, each through its own parcel code.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreScreeningNoticeForm(
    @SerializedName("job_applicant_info") val jobApplicantInfo: JobApplicantInfo,
    @SerializedName("paper_work_reduction_notice_info") val paperWorkReductionNoticeInfo: PaperWorkReductionNoticeInfo,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        jobApplicantInfo.writeToParcel(parcel, flags)
        paperWorkReductionNoticeInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreScreeningNoticeForm> {
        override fun createFromParcel(parcel: Parcel): PreScreeningNoticeForm {
            // The notice creator is fetched with kotlinx.parcelize's parcelableCreator instead of
            // a CREATOR reference; reads must follow the same applicant-then-notice order as
            // writeToParcel.
            return PreScreeningNoticeForm(
                JobApplicantInfo.CREATOR.createFromParcel(parcel),
                kotlinx.parcelize.parcelableCreator<PaperWorkReductionNoticeInfo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreScreeningNoticeForm?> {
            return arrayOfNulls(size)
        }
    }
}
