package event

/** Posted when the register/login popup is closed. */
class LoginPopupCloseEvent
