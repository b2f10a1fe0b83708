package com.pelnora.melvovan.data.model

import java.util.UUID

/**
 * Common type of the rows of the home list (shifts, alerts, headers). DiffUtil matches rows by
 * getBaseId; a subclass without an id of its own gets a random one (rows read by Gson, which skips
 * constructors, fall back to their identity).
 */
abstract class ShiftBaseClass(private val baseId: String? = UUID.randomUUID().toString()) {
    open fun getBaseId(): String = baseId ?: "${javaClass.name}@${System.identityHashCode(this)}"
}
