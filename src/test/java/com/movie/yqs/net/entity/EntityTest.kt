/*
 * Plain checks on entity classes. A PayOrderBean must survive a Parcel round trip field for field,
 * CommentInfo.loadSubSuccess must append later pages to the list it got first, and the computed
 * price and progress fields must come out as whole numbers.
 */
package com.movie.yqs.net.entity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntityTest {

    @Test
    fun payOrderKeepsEveryFieldThroughAParcel() {
        val order = PayOrderBean("N1", "30.00", null, "h5", "2026-12-15", "http://pay", PayInfo("M1", "30", "T1"))
        val parcel = Parcel.obtain()
        order.writeToParcel(parcel, 0)
        // Rewind before reading, because after writing the position sits at the end of the data
        // and createFromParcel reads from the current position.
        parcel.setDataPosition(0)
        assertEquals(order, PayOrderBean.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun subCommentPagesAppendToTheFirstList() {
        val comment = CommentInfo()
        val first = arrayListOf(CommentInfo(), CommentInfo())
        // The first call's list becomes subCommentList itself, which assertSame checks, and later
        // pages are added to it: two calls give 3 comments and subPage 2.
        comment.loadSubSuccess(first)
        comment.loadSubSuccess(arrayListOf(CommentInfo()))
        assertSame(first, comment.subCommentList)
        assertEquals(3, comment.loadCommentCount)
        assertEquals(2, comment.subPage)
    }

    @Test
    fun priceAndProgressAreWholeUnits() {
        // The asserts expect differenceMoney from 2990 and 1990 to be 10 and handlerMoney from
        // 2990 to be 29, so the stored amounts are hundredths and the fraction is dropped.
        val price = PriceConfigBean(1, "月卡", 30, 2990, 1990, "", "")
        assertEquals(10, price.differenceMoney)
        assertEquals(29, price.handlerMoney)
        // 30 of 120 gives 25; a fresh VideoPlaybackInfo with nothing set must report 0.
        val info = VideoPlaybackInfo().apply { lastPlayTime = 30; duration = 120 }
        assertEquals(25, info.progress)
        assertEquals(0, VideoPlaybackInfo().progress)
    }
}
