package event

/** Posted when the login state changes, so login-dependent lists reload. */
class LoginEvent
