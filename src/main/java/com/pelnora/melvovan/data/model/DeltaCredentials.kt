/*
 * Holds three state ids and three optional Credential lists read from JSON through Gson field
 * names, and passes them between Android components as a Parcelable. isCredentialGroupVisible
 * works from the lists alone. writeToParcel and createFromParcel must match field for field. Each
 * list is written as a 0/1 presence flag, then, when present, its size and each Credential's own
 * parcel data.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeltaCredentials(
    @SerializedName("nurse_state_id") val nurseStateId: String?,
    @SerializedName("facility_state_id") val facilityStateId: String?,
    @SerializedName("agency_state_id") val agencyStateId: String?,
    @SerializedName("nurse_credentials") val nurseCredentials: List<Credential>?,
    @SerializedName("approved_credentials") val approvedCredentials: List<Credential>?,
    @SerializedName("additional_credentials") val additionalCredentials: List<Credential>?
) : Parcelable {

    /**
     * Because && binds tighter than ||, a non-empty nurse or additional list gives true without
     * looking at approvedCredentials. With both of those empty, one approved credential whose
     * isExpiryExpiredInShift is false gives false.
     */
    fun isCredentialGroupVisible(): Boolean {

        // visible if there are nurse or additional credentials,
        // or at least 1 approved credential whose expiry falls within the shift
        return !nurseCredentials.isNullOrEmpty() || !additionalCredentials.isNullOrEmpty()
                || !approvedCredentials.isNullOrEmpty() && approvedCredentials.any{
                    it.isExpiryExpiredInShift()
                }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nurseStateId)
        writeString(facilityStateId)
        writeString(agencyStateId)
        // A null list writes only the flag 0, so no size is read back for it. An empty list writes
        // 1 and then size 0, and comes back as an empty list, not null.
        if (nurseCredentials == null) {
            writeInt(0)
        } else {
            writeInt(1)
            nurseCredentials.let {
                writeInt(it.size)
                nurseCredentials.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        if (approvedCredentials == null) {
            writeInt(0)
        } else {
            writeInt(1)
            approvedCredentials.let {
                writeInt(it.size)
                approvedCredentials.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        if (additionalCredentials == null) {
            writeInt(0)
        } else {
            writeInt(1)
            additionalCredentials.let {
                writeInt(it.size)
                additionalCredentials.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        Unit
    }

    companion object CREATOR : Parcelable.Creator<DeltaCredentials> {
        override fun createFromParcel(parcel: Parcel): DeltaCredentials {
            // Arguments are evaluated in order, so the reads follow writeToParcel's order. For
            // each list the first readInt is the flag, and only when that flag is nonzero is a
            // second readInt taken as the count. For example, flag 1 and count 2 read two
            // Credential records.
            return DeltaCredentials(
                nurseStateId = parcel.readString(),
                facilityStateId = parcel.readString(),
                agencyStateId = parcel.readString(),
                nurseCredentials = if (parcel.readInt() == 0) null else (0 until parcel.readInt())
                    .map { Credential.CREATOR.createFromParcel(parcel) },
                approvedCredentials = if (parcel.readInt() == 0) null else (0 until parcel.readInt())
                    .map { Credential.CREATOR.createFromParcel(parcel) },
                additionalCredentials = if (parcel.readInt() == 0) null else (0 until parcel.readInt())
                    .map { Credential.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<DeltaCredentials?> = arrayOfNulls(size)
    }
}
