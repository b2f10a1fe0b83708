package com.pelnora.melvovan.data.model

/**
 * A country the phone fields offer: ISO code, name, dialling code (without "+") and flag image URL.
 */
data class Country(
    val code: String,
    val name: String,
    val phoneCode: String,
    val flagUrl: String
)
