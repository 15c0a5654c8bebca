/*
 * Checks the invite screens for a logged-in user. The poster's QR image must decode to the invite
 * link the activity holds. The save button must write the poster to the media store and copy an
 * image to the clipboard. The invite record screen must list the invited users. The QR check
 * decodes the actual bitmap with ZXing instead of trusting qrCodeUrl alone.
 */
package com.movie.yqs.my.share

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.movie.yqs.TestServer
import com.movie.yqs.TestServer.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    private val server = TestServer().apply { logIn() }

    @After
    fun stop() = server.stop()

    @Test
    fun shareScreenShowsQrCodeOfInviteLink() {
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        val qrView = activity.mBinding.posterView.binding.ivQrCode
        // The QR image is set after the invite data loads, so the image view's drawable is polled.
        waitFor { qrView.drawable != null }

        val bitmap: Bitmap = (qrView.drawable as BitmapDrawable).bitmap
        // RGBLuminanceSource takes packed ARGB ints, so the whole bitmap is copied out with a row
        // stride equal to its width.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // PURE_BARCODE tells the reader the image holds only the code, so it decodes without
        // searching for it in a larger picture.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertEquals("http://127.0.0.1/share?invite_code=A1B2C3", text)
        // The decoded text must equal the URL the activity exposes.
        assertEquals(text, activity.qrCodeUrl)
    }

    @Test
    fun saveTapSavesThePosterAndPutsItOnTheClipboard() {
        // visible() lays out the activity, so the poster has a real size when it is drawn for
        // saving.
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().visible().get()
        activity.mBinding.tvSave.performClick()
        // written to the gallery, then no longer pending
        val resolver = shadowOf(activity.contentResolver)
        // No delete statement means the gallery insert was kept; the single update is the one that
        // sets IS_PENDING back to 0.
        assertEquals(0, resolver.deleteStatements.size)
        val saved = resolver.updateStatements.single().contentValues
        assertEquals(true, saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"))
        assertEquals(0, saved.getAsInteger(MediaStore.MediaColumns.IS_PENDING))
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(1, clip.itemCount)
        // The clipboard holds a FileProvider content URI to the cached PNG, and that file must be
        // non-empty.
        assertEquals("content://com.movie.yqs.fileprovider/cache/clipboard_image.png", clip.getItemAt(0).uri.toString())
        assertEquals(true, File(activity.cacheDir, "clipboard_image.png").length() > 0)
        assertEquals("图片已复制保存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inviteRecordsListTheInvitedUsers() {
        // The invite record list loads from the server, so its adapter is polled before reading.
        val activity = Robolectric.buildActivity(InvertRecordActivity::class.java).setup().get()
        val adapter = activity.mBinding.recyclerView.adapter as InvertRecordAdapter
        waitFor { adapter.items.isNotEmpty() }
        assertEquals(listOf("影迷二号"), adapter.items.map { it.invite_user_nickname })
    }
}
