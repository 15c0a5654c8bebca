/*
 * Maps an integer kind to a newly constructed object: a list adapter, a screen fragment obtained
 * through its newInstance factory, or a configured OkHttp client. The class is a () -> Any
 * function, so callers hold it as a supplier and cast the Any result back to the type that matches
 * the kind they passed. Each invoke call builds a fresh object, and the class keeps no cache and
 * no state besides kind.
 */
package com.movie.yqs.find

import com.movie.yqs.find.adapter.ColumnAdapter
import com.movie.yqs.find.adapter.PeopleStarAdapter
import com.movie.yqs.find.adapter.SubjectListAdapter
import com.movie.yqs.home.HomeViewPagerFragment
import com.movie.yqs.home.adapter.HomeBannerAdapter
import com.movie.yqs.home.adapter.HomeSubjectAdapter
import com.movie.yqs.home.adapter.ItemGridVideoAdapter
import com.movie.yqs.home.adapter.MenuAdapter
import com.movie.yqs.my.MyPageFragment
import com.movie.yqs.my.adapter.LookHistoryAdapter
import com.movie.yqs.my.adapter.MenuGridAdapter
import com.movie.yqs.my.adapter.MenuVerticalAdapter
import com.movie.yqs.my.collect.CollectAdapter
import com.movie.yqs.my.finance.adapter.BenefitAdapter
import com.movie.yqs.my.finance.adapter.MemberPriceAdapter
import com.movie.yqs.my.finance.adapter.PointAdapter
import com.movie.yqs.my.follow.FollowAdapter
import com.movie.yqs.my.help.HelpCenterAdapter
import com.movie.yqs.my.history.HistoryWatchAdapter
import com.movie.yqs.my.welfare.ShopFragment
import com.movie.yqs.my.welfare.ShopGiftAdapter
import com.movie.yqs.my.welfare.WelfareAdapter
import com.movie.yqs.my.welfare.WelfareSendFragment
import com.movie.yqs.net.ServiceCreatorInterceptor
import com.movie.yqs.preview.VideoPreviewFragment
import com.movie.yqs.preview.adapter.ReleaseAdapter
import com.movie.yqs.search.SearchResultPageAdapter
import com.movie.yqs.video.VideoFilterPageFragment
import com.movie.yqs.interceptor.RequestHeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// Shared lazy initializer; kind selects which adapter, fragment or client is created.
class DeferredInstanceSupplier(val kind: Int): () -> Any {
    /**
     * The object is chosen from kind alone through a when expression. Nothing else is read, so two
     * suppliers with the same kind yield objects of the same type but separate instances.
     */
    override fun invoke(): Any {
        // Any kind outside 0 to 28, including a negative value, falls to the else branch and
        // yields a ReleaseAdapter rather than failing.
        return when(kind){
            0-> PeopleStarAdapter()
            1-> SearchResultPageAdapter()
            2-> ColumnAdapter()
            3-> SubjectListAdapter()
            4-> HomeSubjectAdapter()
            // HomeBannerAdapter is constructed with a new, empty ArrayList as its data.
            5-> HomeBannerAdapter(ArrayList())
            6-> MenuAdapter()
            // Kinds 4 and 7 both build a HomeSubjectAdapter. Each call still returns its own
            // instance, so two users of these kinds never share adapter state.
            7-> HomeSubjectAdapter()
            8-> ItemGridVideoAdapter()
            // Unlike the adapters above, fragments come from each class's newInstance factory
            // rather than a constructor.
            9-> HomeViewPagerFragment.newInstance()
            10-> MyPageFragment.newInstance()
            11-> VideoPreviewFragment.newInstance()
            12-> VideoFilterPageFragment.newInstance()
            13-> FindFragment.newInstance()
            14-> LookHistoryAdapter()
            15-> MenuGridAdapter()
            16-> MenuVerticalAdapter()
            17-> CollectAdapter()
            18-> MemberPriceAdapter()
            19-> BenefitAdapter()
            20-> PointAdapter()
            21-> FollowAdapter()
            22-> HelpCenterAdapter()
            23-> HistoryWatchAdapter()
            24-> ShopGiftAdapter()
            25-> ShopFragment.newInstance()
            26-> WelfareSendFragment.newInstance()
            27-> WelfareAdapter()
            28->{
                // Connect may take up to 30 s and a read up to 10 s. The write timeout keeps
                // OkHttp's default. Application interceptors run in the order they are added, so
                // RequestHeaderInterceptor runs before ServiceCreatorInterceptor on every request.
                // The client is built anew on each call and is not shared with other kinds.
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(RequestHeaderInterceptor())
                    .addInterceptor(ServiceCreatorInterceptor())
                    .build()
            }
            else-> ReleaseAdapter()
        }
    }
}
