/*
 * Carries one prior-screening record: Gson fills it from snake_case JSON keys, and it can be
 * handed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * form a matched pair. They must handle the same fields in the same order with the same encoding,
 * since the parcel holds no field names. Strings go in directly. Nullable Booleans take either one
 * int or two ints.
 */
package com.pelnora.melvovan.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * evidenceOfPriorScreening is the only non-null Boolean, so it is stored as one bare int with no
 * presence flag.
 */
data class Screening (

	@SerializedName("prior_screening_evidence") val evidenceOfPriorScreening : Boolean,
	@SerializedName("prior_screening_acha") val priorScreeningAcha : Boolean?,
	@SerializedName("prior_screening_apd") val priorScreeningApd : Boolean?,
	@SerializedName("prior_screening_date") val priorScreeningDate : String?,
	@SerializedName("prior_screening_dcf") val priorScreeningDcf : Boolean?,
	@SerializedName("prior_screening_dea") val priorScreeningDea : Boolean?,
	@SerializedName("prior_screening_dfs") val priorScreeningDfs : Boolean?,
	@SerializedName("prior_screening_doh") val priorScreeningDoh : Boolean?,
	@SerializedName("prior_screening_purpose") val priorScreeningPurpose : String?,
	@SerializedName("prior_screening_document") val priorScreeningDocument : String?,
	@SerializedName("prior_screening_document_name") val priorScreeningDocumentName : String?
) : Parcelable {
	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Nullable Booleans are written as a presence flag followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt((if (evidenceOfPriorScreening) 1 else 0))
		if (priorScreeningAcha == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
            // Example: false is written as 1 then 0, and null is written as a single 0, so the
            // reader must take one or two ints to match.
            parcel.writeInt(if (priorScreeningAcha) 1 else 0);
		}
		if (priorScreeningApd == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
            parcel.writeInt(if (priorScreeningApd) 1 else 0);
		}
		// writeString accepts null, so the nullable String fields need no presence flag.
		parcel.writeString(priorScreeningDate)
		if (priorScreeningDcf == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
            parcel.writeInt(if (priorScreeningDcf) 1 else 0);
		}
		if (priorScreeningDea == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
            parcel.writeInt(if (priorScreeningDea) 1 else 0);
		}
		if (priorScreeningDfs == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
            parcel.writeInt(if (priorScreeningDfs) 1 else 0);
		}
		if (priorScreeningDoh == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
            parcel.writeInt(if (priorScreeningDoh) 1 else 0);
		}
		parcel.writeString(priorScreeningPurpose)
		parcel.writeString(priorScreeningDocument)
		parcel.writeString(priorScreeningDocumentName)
	}

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<Screening> {
			override fun createFromParcel (parcel: Parcel): Screening {
				// Arguments are evaluated left to right, so the reads run in the write order
				// above. Moving a field in one method but not the other shifts every later value.
				return Screening(
						parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						parcel.readString(),
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						parcel.readString(),
						parcel.readString(),
						parcel.readString()
				)
			}

			// The array slots start as null for the framework to fill.
			override fun newArray (size: Int): Array<Screening?> {
				return arrayOfNulls(size)
			}
		}
	}

}
