package com.movie.yqs.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Instances come only from create, which supplies a default Gson.
 * Request bodies are written as JSON and response bodies are decoded before parsing, both by
 * GsonConverter.
 */
class DecryptGsonConverterFactory private constructor(private val gson:Gson) : Converter.Factory() {
    companion object {
        /**
         * Creates a factory that uses [gson] for conversion, a new [Gson] by default.
         */
        @JvmOverloads
        @JvmStatic
        fun create(gson: Gson = Gson()): DecryptGsonConverterFactory {
            return DecryptGsonConverterFactory(gson)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun adapter(type: Type): TypeAdapter<Any?> = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = GsonConverter(gson, adapter(type), 1) as Converter<ResponseBody, *>

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = GsonConverter(gson, adapter(type), 0) as Converter<*, RequestBody>
}
