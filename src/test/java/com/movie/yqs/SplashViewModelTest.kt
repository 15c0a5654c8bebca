/*
 * Fakes a nubia device under Robolectric. The manufacturer is set to nubia, and a ContentProvider
 * registered under the cn.nubia.identity authority answers getOAID. readDeviceId is then expected
 * to fetch that id through the provider callback and store it, so that UserManager.getDeviceId
 * returns it.
 */
package com.movie.yqs

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import com.movie.yqs.my.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    /**
     * Only call does anything. getOAID returns code 0 with the id, any other method returns null,
     * and the query and write overrides are inert stubs.
     */
    class NubiaIdProvider : ContentProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? =
            if (method == "getOAID") Bundle().apply { putInt("code", 0); putString("id", "nubia-oaid-1") } else null

        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun splashGetsDeviceIdThroughOaidCallback() {
        ShadowBuild.setManufacturer("nubia")
        Robolectric.setupContentProvider(NubiaIdProvider::class.java, "cn.nubia.identity")

        SplashViewModel().readDeviceId(RuntimeEnvironment.getApplication())

        assertEquals("nubia-oaid-1", UserManager.getDeviceId())
    }
}
