package com.movie.yqs.my

import com.google.gson.reflect.TypeToken

/**
 * Gson TypeToken keeps List<String> for deserializing search history.
 */
class SearchHistoryListType : TypeToken<List<String>>()
