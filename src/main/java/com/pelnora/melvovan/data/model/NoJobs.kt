/*
 * Singleton JobBaseClass subtype with no data; all references share one instance.
 */
package com.pelnora.melvovan.data.model

object NoJobs : JobBaseClass()
