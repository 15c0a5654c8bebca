package com.movie.yqs.my

import com.google.gson.reflect.TypeToken
import com.movie.yqs.net.entity.VideoPlaybackInfo

import java.util.ArrayList

/**
 * Gson TypeToken keeps the generic list type for deserializing history.
 */
class SyncVideoHistoryType : TypeToken<ArrayList<VideoPlaybackInfo>>()
