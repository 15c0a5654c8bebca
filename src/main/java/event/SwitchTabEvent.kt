package event

/** Asks the main screen to switch to the bottom tab with this navigation code. */
class SwitchTabEvent(val code: String)
