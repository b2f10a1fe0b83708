package app.ui.base

/** The session-expired dialog's listener under the name some error handlers use: login sends the user to onboarding. */
typealias DismissCallbackLambda = OnboardingRedirect
