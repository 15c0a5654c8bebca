package com.movie.yqs.net

import com.google.gson.Gson

/**
 * Instances come only from create, which supplies a default Gson.
 */
class DecryptGsonConverterFactory private constructor(private val gson:Gson)  {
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
}
