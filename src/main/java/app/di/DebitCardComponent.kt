package app.di

/** DebitCardActivity's component (debit card details and address view models), under the names it uses. */
typealias UserPlanFactoryFactory = SchedulerMapFactory
typealias ActivityComponentImpl = SchedulerMapFactory
