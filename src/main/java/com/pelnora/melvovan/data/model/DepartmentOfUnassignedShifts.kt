package com.pelnora.melvovan.data.model

import se.b_2

/**
 * Unlike the models beside it, this class is not Parcelable, so it cannot be put into a Parcel or
 * Bundle as is.
 */
data class DepartmentOfUnassignedShifts(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("is_active")
    val isActive: Boolean
)
