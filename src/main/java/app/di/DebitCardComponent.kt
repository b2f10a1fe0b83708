package app.di

/** DebitCardActivity's component (debit card details and address view models), under the name it uses. */
typealias ActivityComponentImpl = SchedulerMapFactory
