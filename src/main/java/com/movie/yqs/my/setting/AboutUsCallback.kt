package com.movie.yqs.my.setting

import com.movie.yqs.net.entity.ForeverAddressBean

class AboutUsCallback(private val activity: AboutUsActivity, private val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(params: Any?) {
        // A nonzero tag is the failure path; its message is ignored.
        if (this.tag != 0) {
            params as String
            activity.hideStateProgress()
            return
        }
        params as ForeverAddressBean?
        if (params != null) {
            val aboutUsTabBinding = activity.mBinding
            aboutUsTabBinding.tvEmail.text = params.email
            aboutUsTabBinding.tvWebsite.text = params.offical_web_url
        }
        activity.hideStateProgress()
    }
}
