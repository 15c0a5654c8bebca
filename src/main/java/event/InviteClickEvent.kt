package event

/** Posted when an invite item of the welfare list is clicked. */
class InviteClickEvent
