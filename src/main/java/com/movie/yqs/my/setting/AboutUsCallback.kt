/*
 * Ends the about screen's request. Tag 0 fills the email and website labels from a non-null
 * ForeverAddressBean, and any other tag takes a String. Both branches hide the progress indicator.
 */
package com.movie.yqs.my.setting

import com.movie.yqs.net.entity.ForeverAddressBean

class AboutUsCallback(private val activity: AboutUsActivity, private val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if (this.tag != 0) {
            result as String
            activity.hideStateProgress()
            return
        }
        result as ForeverAddressBean?
        if (result != null) {
            val binding = activity.mBinding
            binding.tvEmail.text = result.email
            binding.tvWebsite.text = result.offical_web_url
        }
        activity.hideStateProgress()
    }
}
