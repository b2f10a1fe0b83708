/*
 * A shared function that takes Unit and does nothing.
 */
package app.ui.clicks

val UNIT_LAMBDA = { _: Unit -> }
