package com.movie.yqs.home

import android.view.View
import android.widget.TextView
import com.movie.yqs.R
import com.movie.yqs.my.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessActivityTest {

    @Test
    fun showsTheBusinessContactAndOpensItsLink() {
        // The config's telegram_sw_url (seed: yqs_business), as the app keeps it
        AppConfig.businessContact = "yqs_business"
        val activity = Robolectric.buildActivity(BusinessActivity::class.java).setup().get()

        assertEquals("@yqs_business", activity.findViewById<TextView>(R.id.tv_contact).text.toString())
        activity.findViewById<View>(R.id.btn_contact).performClick()
        assertEquals("https://t.me/yqs_business", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
