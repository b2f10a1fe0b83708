/*
 * Base for job models that gives each new instance its own random UUID string and keeps
 * identity-based equality and hashing.
 */
package com.pelnora.melvovan.data.model

import java.util.UUID

abstract class JobBaseClass(
    val baseId: String = UUID.randomUUID().toString()
) {
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
