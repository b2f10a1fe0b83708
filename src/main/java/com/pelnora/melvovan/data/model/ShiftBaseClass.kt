package com.pelnora.melvovan.data.model

import java.util.UUID

/**
 * Common type of the rows of the home list (shifts, alerts, headers). DiffUtil matches rows by
 * getBaseId; a subclass without an id of its own gets a random one.
 */
abstract class ShiftBaseClass(private val baseId: String = UUID.randomUUID().toString()) {
    fun getBaseId(): String = baseId
}
