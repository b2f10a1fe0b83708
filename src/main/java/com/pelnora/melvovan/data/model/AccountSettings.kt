/*
 * Pairs two integer values, icon and name, for one account settings entry.
 */
package com.pelnora.melvovan.data.model

data class AccountSettings(
    val icon: Int,
    val name: Int
)
