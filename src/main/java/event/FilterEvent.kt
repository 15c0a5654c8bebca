package event

/** Asks the main screen to open the tab with this navigation code (e.g. "filter"). */
class FilterEvent(val code: String)
