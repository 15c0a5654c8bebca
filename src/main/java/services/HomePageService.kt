/*
 * A Retrofit interface of suspend methods, so each is called from a coroutine. Each returns the
 * decoded BaseModel, or throws on a network or non-2xx HTTP failure. Paths have no leading slash,
 * so they resolve against the base URL's path. Only a body is taken, with no path or query
 * parameters, so every input must be in the map.
 */
package services

import com.movie.yqs.net.bean.BaseModel
import com.movie.yqs.net.entity.ClassifyListBean
import com.movie.yqs.net.entity.ColumnListBean
import com.movie.yqs.net.entity.HeaderBean
import com.movie.yqs.net.entity.HomeAdInfoBean
import com.movie.yqs.net.entity.HomeBodyBean
import com.movie.yqs.net.entity.RankBean
import com.movie.yqs.net.entity.ReleaseBean
import com.movie.yqs.net.entity.SearchInitBean
import com.movie.yqs.net.entity.SearchVideoBean
import com.movie.yqs.net.entity.StarListBean
import com.movie.yqs.net.entity.SubjectList
import com.movie.yqs.net.entity.StarVideoBean
import com.movie.yqs.net.entity.SubjectListBean
import com.movie.yqs.net.entity.VideoStatusBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Home, find and reservation endpoints. Every call posts its parameter map as the JSON body.
 */
interface HomePageService {
    @POST("api/home/header")
    suspend fun getHeaderConfig(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<HeaderBean>

    @POST("api/home/ad_info")
    suspend fun getHomeAdInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<HomeAdInfoBean>

    @POST("api/home/body")
    suspend fun getHomeBody(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<HomeBodyBean>

    @POST("api/home/classify")
    suspend fun getClassifyView(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ClassifyListBean>

    /**
     * This decodes into SubjectList, while getSubjectList decodes SubjectListBean, so the two
     * subject calls have different shapes.
     */
    @POST("api/home/subject")
    suspend fun getSubjectVideos(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<SubjectList>

    @POST("api/find/columns")
    suspend fun getColumnList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ColumnListBean>

    @POST("api/find/subjects")
    suspend fun getSubjectList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<SubjectListBean>

    @POST("api/find/stars")
    suspend fun getStarList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<StarListBean>

    @POST("api/find/star_videos")
    suspend fun getStarVideos(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<StarVideoBean>

    @POST("api/release/list")
    suspend fun getReleaseList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<ReleaseBean>

    /**
     * reserve and cancelReserve type their data as Any?, so they decode no bean and a null data
     * field fits the declared type.
     */
    @POST("api/reserve/add")
    suspend fun reserve(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    @POST("api/reserve/list")
    suspend fun getReserveList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<VideoStatusBean>

    @POST("api/reserve/cancel")
    suspend fun cancelReserve(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>

    /**
     * Search is split into two calls: init decodes SearchInitBean and the list decodes
     * SearchVideoBean.
     */
    @POST("api/search/init")
    suspend fun searchInit(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<SearchInitBean>

    @POST("api/search/list")
    suspend fun searchVideo(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<SearchVideoBean>

    @POST("api/search/rank")
    suspend fun getRankList(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<RankBean>

    /**
     * This report path lives in this interface, while the other report calls are in UserService.
     */
    @POST("api/report/domain_error")
    suspend fun reportDomainError(@Body params: Map<String, @JvmSuppressWildcards Any?>): BaseModel<Any?>
}
