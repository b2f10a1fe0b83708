/*
 * Models a Gson-mapped record with an optional state, an optional list of Credential items and a
 * required reviewer id, and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: state, a presence flag for
 * the list, the list size and each item, then reviewerId. Equality and hashing cover all three
 * fields, with a null field equal only to null and hashing to 0.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CredentialModel (
        @SerializedName("state")
        val state: String?,
        @SerializedName("credentials")
        val credentials: List<Credential>?,
        @SerializedName("reviewer_id")
        val reviewerId: String
        ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CredentialModel> {
                override fun createFromParcel(parcel: Parcel): CredentialModel {
                        val state = parcel.readString()
                        // A non-zero flag means the list is present; its size follows.
                        val credentials = parcel.readInt().takeIf { it!=0 }?.let {
                                val listSize = parcel.readInt()
                                mutableListOf<Credential>().apply {
                                        // Credential.CREATOR reads each item from the current
                                        // parcel position, so the size must be read first. For
                                        // example, two credentials are read as the ints 1 and 2,
                                        // followed by two item records.
                                        repeat(listSize) { _ ->
                                                add(Credential.CREATOR.createFromParcel(parcel))
                                        }
                                }
                        }
                        // The !! throws if the parcel holds null here. writeToParcel writes
                        // reviewerId, which is a non-null property, so parcels written by this
                        // class do not hit that case.
                        val reviewerId = parcel.readString()!!

                        return CredentialModel(
                                state,
                                credentials,
                                reviewerId
                        )
                }

                override fun newArray(size: Int): Array<CredentialModel?> {
                        return arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CredentialModel) return false

                if (state != other.state) return false
                // List equality compares items in order with Credential.equals. Two lists holding
                // the same items in the same order match.
                if (credentials != other.credentials) return false
                if (reviewerId != other.reviewerId) return false

                return true
        }

        override fun hashCode(): Int {
                var result = state?.hashCode() ?: 0
                // Each step multiplies the running result by 31 before adding the next field's
                // hash, so the same values in different fields give different results.
                result = 31 * result + (credentials?.hashCode() ?: 0)
                result = 31 * result + reviewerId.hashCode()
                return result
        }

        override fun toString(): String {
                return "CredentialModel(state=$state, credentials=$credentials, reviewerId=$reviewerId)"
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(state)

                credentials?.let { credentials ->
                        parcel.writeInt(1)
                        parcel.writeInt(credentials.size)
                        credentials.forEach {
                                it.writeToParcel(parcel, flags)
                        }
                } ?: parcel.writeInt(0)

                parcel.writeString(reviewerId)
        }
}
