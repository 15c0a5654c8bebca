/*
 * Adapts a Gson TypeAdapter to a Retrofit Converter that works in one of two directions, chosen by
 * kind. On the request side it writes the value as UTF-8 JSON into an okio Buffer and wraps the
 * bytes as a request body. On the response side it reads the body text, passes it through
 * ImageLoader.decode, logs the result and parses it into T. The response body is closed however
 * parsing ends.
 */
package com.movie.yqs.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.movie.yqs.util.ImageLoader
import app.cast.LogUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.StringReader
import kotlin.text.Charsets

/**
 * Any kind other than 0 needs the value to be a ResponseBody, or the cast below throws
 * ClassCastException.
 */
class GsonConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
    val kind: Int
) : Converter<T, Any> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }

    // kind 0 serializes a request body, any other kind parses a response body
    override fun convert(value: T): Any? {
        return when (kind) {
            0 -> {
                val buffer = Buffer()
                val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
                val jsonWriter = gson.newJsonWriter(writer)
                adapter.write(jsonWriter, value)
                // Closing the writer flushes its buffered characters into the Buffer, and
                // readByteString needs them all.
                jsonWriter.close()
                buffer.readByteString().toRequestBody(MEDIA_TYPE)
            }
            else -> {
                val responseBody = value as ResponseBody
                try {
                    val origData = responseBody.string()
                    val decodeString = ImageLoader.decode(origData)
                    LogUtils.logJson(decodeString)
                    val jsonReader = gson.newJsonReader(StringReader(decodeString))
                    adapter.read(jsonReader).apply {
                        // Any token left after the first JSON value raises an IOException, so
                        // trailing content is rejected.
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw IOException("JSON document was not fully consumed.")
                        }
                    }
                } finally {
                    responseBody.close()
                }
            }
        }
    }

}
