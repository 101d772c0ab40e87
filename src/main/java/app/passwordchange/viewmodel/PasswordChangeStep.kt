package app.passwordchange.viewmodel

/**
 * The steps of the account deletion wizard. Each name is also the route its screen is registered
 * under, so navigation goes by name().
 */
enum class PasswordChangeStep {
    StartStep,
    PasswordStep,
    FinishStep,
}
