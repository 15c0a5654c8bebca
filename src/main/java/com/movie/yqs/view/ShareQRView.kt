/*
 * Builds a share poster view and exports it as an image. The init block reads the styleable
 * attributes: guideline percent, background crop, and title and content colors, and it also fills
 * the header with the app name and AppConfig.domain. bindInfo then fills in the QR code,
 * background, cover and texts from a ShareInfoBean. shareImage renders the whole view to one
 * bitmap and uses it twice: as a JPEG saved to the gallery (through MediaStore on Android Q and
 * later, or a public Pictures folder before that) and as a PNG in the cache whose FileProvider URI
 * is put on the clipboard. Call bindInfo before shareImage so the capture contains the data.
 */
package com.movie.yqs.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.hjq.toast.Toaster
import com.movie.yqs.R
import com.movie.yqs.databinding.LayoutShareQrBinding
import com.movie.yqs.my.AppConfig
import com.movie.yqs.net.entity.ShareInfoBean
import com.movie.yqs.util.load
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareQRView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The property is initialized before the init block runs, so the views exist when the
     * attributes are applied to them.
     */
    val binding: LayoutShareQrBinding = LayoutShareQrBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When the view is created from code, attrs is null, so every getter below returns its
        // default value.
        context.obtainStyledAttributes(attrs, R.styleable.ShareQRView).apply {
            // 1. 获取中线位置，默认 0.3 (30%)
            val guidePercent = getFloat(R.styleable.ShareQRView_guide_percent, 0.3f)
            val isCenterCrop = getBoolean(R.styleable.ShareQRView_isCenterCrop, false)
            // 背景图裁剪方式
            if (isCenterCrop) {
                binding.ivBg.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // 2. 动态设置 Guideline 的比例
            binding.guideline.setGuidelinePercent(guidePercent)

            // 3.设置标题颜色
            val titleColor = getColor(
                R.styleable.ShareQRView_titleTextColor,
                context.getColor(R.color.text_color_19)
            )
            binding.tvTitle.setTextColor(titleColor)

            // 4.设置内容颜色
            val subTitleColor = getColor(
                R.styleable.ShareQRView_subTitleTextColor,
                context.getColor(R.color.text_color_19)
            )
            binding.tvContent.setTextColor(subTitleColor)
            recycle()
            //设置app_name
            val appName = context.getString(R.string.app_name)
            binding.headerView.showAppName(appName)
            //设置域名
            binding.headerView.showDomain(AppConfig.domain)
        }
    }

    /**
     * 统一数据绑定入口
     */
    fun bindInfo(info: ShareInfoBean) {
        // With an empty URL, the QR image is left as it was.
        if (info.qr_code_url.isNotEmpty()) {
            val matrix = try {
                // Width and height 0 make ZXing return the matrix at its minimum size, with one
                // pixel per module plus the quiet zone; the ImageView scales it up.
                MultiFormatWriter().encode(info.qr_code_url, BarcodeFormat.QR_CODE, 0, 0)
            } catch (w: WriterException) {
                throw w
            } catch (e: Exception) {
                // Every encoding failure surfaces as a WriterException to the caller, and the rest
                // of the binding is skipped.
                throw WriterException(e)
            }
            val w = matrix.width
            val h = matrix.height
            // The pixels are stored row by row, so for w = 29 the module (3, 2) is at index 2 × 29
            // + 3 = 61.
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
            binding.ivQrCode.setImageBitmap(bitmap)
        }
        // 1. 背景图
        binding.ivBg.load(info.background_img, radius = 8)
        // 2. 视频封面
        if (!info.video_cover.isNullOrEmpty()) {
            val v = binding.ivCover
            v.visibility = View.VISIBLE
            v.load(info.video_cover)
        }
        // 文字赋值
        binding.tvTitle.text = info.watermark_title
        binding.tvContent.text = info.watermark_content
    }

    fun shareImage() {
        // This captures the view as it is currently laid out, so it must already have been
        // measured and drawn with the bound data.
        val bitmap = drawToBitmap()
        val name = "image_${System.currentTimeMillis()}"

        // 1. 存储到相册；saved 记下是否存进了相册
        var saved = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are
                    // written and the flag is cleared below.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }
            val resolver = context.contentResolver
            var uri: Uri? = null
            try {
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    resolver.openOutputStream(uri).use { stream ->
                        if (stream != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // 写入完成后取消挂起状态
                                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                resolver.update(uri, values, null, null)
                            }
                            saved = true
                        }
                    }
                }
            } catch (e: Exception) {
                // The inserted row is removed so a failed write doesn't leave an empty image entry
                // in the gallery.
                e.printStackTrace()
                // 写入失败时删除已插入的空记录
                if (uri != null) {
                    resolver.delete(uri, null, null)
                }
            }
        } else {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "YiQiShua")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val imageFile = File(dir, "$name.jpg")
            try {
                FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // Scanning registers the file directly written to storage so that it appears in
                // the gallery.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(imageFile.absolutePath),
                    arrayOf("image/jpeg"),
                    null
                )
                saved = true
            } catch (e: IOException) {
                // 保存失败时忽略，继续复制到粘贴板
            }
        }

        // 2. 塞进粘贴板
        val cb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The same cache file is overwritten on every share. It isn't wrapped in a try, so an
        // IOException here propagates to the caller.
        val file = File(context.cacheDir, "clipboard_image.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The authority, the package name plus ".fileprovider", must match the app's FileProvider
        // declaration, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val clip = ClipData.newUri(context.contentResolver, "label", uri)

        cb.setPrimaryClip(clip)
        // Says "saved" only when the gallery save succeeded.
        Toaster.show(if (saved) "图片已复制保存" else "图片已复制")
    }
}
