package app.shiftrequest.actions

import v1.a_2

object ErrorComposables {
    /**
     * Shared content set on the error view when loading hides it.
     */
    val errorContent = a_2(706353712, ErrorContentLambda, false)
}
