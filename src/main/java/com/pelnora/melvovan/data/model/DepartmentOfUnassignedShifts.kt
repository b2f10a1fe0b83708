/*
 * A Gson-mapped record of a department's id, name and active flag, with no parcel support.
 */
package com.pelnora.melvovan.data.model

import com.google.gson.annotations.SerializedName

data class DepartmentOfUnassignedShifts(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_active")
    val isActive: Boolean
)
