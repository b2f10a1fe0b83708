package app.dashboard

/** The check deposit screens' component, under the name CheckDepositActivity builds it by. */
typealias ActivityComponentImpl = app.di.PartialServiceMapFactory
