package com.movie.yqs.event

/** Posted when the user shares; true once the share was started. */
class ShareEvent(val isShare: Boolean)
