package app.dashboard

/** The onboarding component under the name OtpFragment casts OnboardingActivity's component to. */
typealias OnboardingComponentImpl = app.di.OnboardingComponent
