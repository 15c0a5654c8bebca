package event

import com.movie.yqs.net.entity.UserInfoBean

/** Posted after the user info was saved at login; carries the fresh user info. */
class UserInfoEvent(val userInfo: UserInfoBean)
