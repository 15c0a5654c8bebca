package events

import com.movie.yqs.net.entity.UserInfoBean

/** Posted after a successful login with the logged-in user's info. */
class LoginSuccessEvent(val userInfo: UserInfoBean)
