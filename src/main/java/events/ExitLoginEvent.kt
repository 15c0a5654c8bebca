package events

/** Posted after logout. */
class ExitLoginEvent
