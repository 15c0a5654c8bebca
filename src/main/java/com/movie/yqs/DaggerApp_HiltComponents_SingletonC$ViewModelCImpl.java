/*
 * Supplies the view-model map that Hilt consults when a screen asks for one of the app's view
 * models. The private constructor stores the two parent component references and then runs
 * initialize and initialize2, which together create one SwitchingProvider per view model, each
 * tagged with an integer id from 0 to 32. getHiltViewModelMap pairs every provider with the fully
 * qualified class name held in LazyClassKeyProvider. A lookup by class therefore reaches a
 * provider whose get() switches on its id and constructs that view model. The assisted map is
 * empty, so every view model here is reached through the plain map.
 */
package com.movie.yqs;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.movie.yqs.find.StarColumnViewModel;
import com.movie.yqs.find.StarVideoViewModel;
import com.movie.yqs.find.SubjectColumnViewModel;
import com.movie.yqs.find.SubjectListViewModel;
import com.movie.yqs.home.HomeClassifyViewModel;
import com.movie.yqs.home.HomeRecommendViewModel;
import com.movie.yqs.home.SubVideoViewModel;
import com.movie.yqs.main.MainPageViewModel;
import com.movie.yqs.my.MyViewModel;
import com.movie.yqs.my.account.AccountViewModel;
import com.movie.yqs.my.collect.CollectViewModel;
import com.movie.yqs.my.feedback.FeedbackRecordViewModel;
import com.movie.yqs.my.feedback.FeedbackViewModel;
import com.movie.yqs.my.finance.PayWaitViewModel;
import com.movie.yqs.my.finance.RechargeRecordViewModel;
import com.movie.yqs.my.finance.RechargeViewModel;
import com.movie.yqs.my.finance.WithdrawViewModel;
import com.movie.yqs.my.follow.FollowViewModel;
import com.movie.yqs.my.history.VideoHistoryViewModel;
import com.movie.yqs.my.notice.MyNoticeViewModel;
import com.movie.yqs.my.share.InvertRecordViewModel;
import com.movie.yqs.my.welfare.RecordViewModel;
import com.movie.yqs.my.welfare.WelfareViewModel;
import com.movie.yqs.preview.HomeReleaseViewModel;
import com.movie.yqs.preview.OtherReleaseViewModel;
import com.movie.yqs.preview.my.ReserveViewModel;
import com.movie.yqs.search.SearchResultViewModel;
import com.movie.yqs.search.SearchViewModel;
import com.movie.yqs.video.VideoFilterViewModel;
import com.movie.yqs.video.detail.VideoCommentViewModel;
import com.movie.yqs.video.detail.VideoDetailViewModel;
import com.movie.yqs.video.detail.VideoPlayViewModel;

import java.util.Map;

/**
 * Each instance is one view-model-scoped component. It holds references to the singleton and
 * activity-retained components and passes them to every provider it creates, so all 33 providers
 * share the same parents. Every field is assigned only during construction, and the provider
 * fields are all filled before the constructor returns.
 */
final class DaggerApp_HiltComponents_SingletonC$ViewModelCImpl extends App_HiltComponents$ViewModelC {
    /**
     * Self-reference set by the field initializer, which Java runs before the rest of the
     * constructor body, so it is already non-null when initialize hands it to each
     * SwitchingProvider.
     */
    private final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;
    /**
     * Parent component references, final and shared by every provider this component creates; they
     * must hold their values before any provider is built, because each provider copies them once
     * and never rereads these fields.
     */
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * One provider field per view model, ordered by simple class name, which is also the order of
     * their ids. Each is set exactly once, in initialize or initialize2, and stays null until
     * then; that matters because getHiltViewModelMap puts these fields into the map as values.
     */
    private dagger.internal.Provider accountViewModelProvider;
    private dagger.internal.Provider collectViewModelProvider;
    private dagger.internal.Provider feedbackRecordViewModelProvider;
    private dagger.internal.Provider feedbackViewModelProvider;
    private dagger.internal.Provider followViewModelProvider;
    private dagger.internal.Provider homeClassifyViewModelProvider;
    private dagger.internal.Provider homeRecommendViewModelProvider;
    private dagger.internal.Provider homeReleaseViewModelProvider;
    private dagger.internal.Provider invertRecordViewModelProvider;
    private dagger.internal.Provider mainPageViewModelProvider;
    private dagger.internal.Provider myNoticeViewModelProvider;
    private dagger.internal.Provider myViewModelProvider;
    private dagger.internal.Provider otherReleaseViewModelProvider;
    private dagger.internal.Provider payWaitViewModelProvider;
    private dagger.internal.Provider rechargeRecordViewModelProvider;
    private dagger.internal.Provider rechargeViewModelProvider;
    private dagger.internal.Provider recordViewModelProvider;
    private dagger.internal.Provider reserveViewModelProvider;
    private dagger.internal.Provider searchResultViewModelProvider;
    private dagger.internal.Provider searchViewModelProvider;
    private dagger.internal.Provider splashViewModelProvider;
    private dagger.internal.Provider starColumnViewModelProvider;
    private dagger.internal.Provider starVideoViewModelProvider;
    private dagger.internal.Provider subVideoViewModelProvider;
    private dagger.internal.Provider subjectColumnViewModelProvider;
    private dagger.internal.Provider subjectListViewModelProvider;
    private dagger.internal.Provider videoCommentViewModelProvider;
    private dagger.internal.Provider videoDetailViewModelProvider;
    private dagger.internal.Provider videoFilterViewModelProvider;
    private dagger.internal.Provider videoHistoryViewModelProvider;
    private dagger.internal.Provider videoPlayViewModelProvider;
    private dagger.internal.Provider welfareViewModelProvider;
    private dagger.internal.Provider withdrawViewModelProvider;

    // Accessible overload of the private constructor; the int argument only tells the two apart.
    public DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
            SavedStateHandle savedStateHandleParam, dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam, int overloadTag) {
        // All setup happens in the private constructor, so both entry points build the same
        // provider set; overloadTag is neither stored nor checked, so any value gives the same
        // result.
        this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Creates the first 25 providers, ids 0 through 24, and initialize2 continues at 25. Together
     * the two must cover every id that SwitchingProvider.get handles, with no gaps or repeats. A
     * provider stored in a field with the wrong id would make the map build the wrong view model
     * under that class name.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam, final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
        // Creating a provider only records its arguments, and the view model is built later inside
        // get(). Making all 33 providers up front therefore costs little, and an id that matches
        // no case would surface only on the first request for that view model.
        this.accountViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 0);
        this.collectViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 1);
        this.feedbackRecordViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 2);
        this.feedbackViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 3);
        this.followViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 4);
        this.homeClassifyViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 5);
        this.homeRecommendViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 6);
        this.homeReleaseViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 7);
        this.invertRecordViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 8);
        this.mainPageViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 9);
        this.myNoticeViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 10);
        this.myViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 11);
        this.otherReleaseViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 12);
        this.payWaitViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 13);
        this.rechargeRecordViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 14);
        this.rechargeViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 15);
        this.recordViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 16);
        this.reserveViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 17);
        this.searchResultViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 18);
        this.searchViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 19);
        // Id 20 goes to SplashViewModel, the one view model in the root package, which is why it
        // needs no import.
        this.splashViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 20);
        this.starColumnViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 21);
        this.starVideoViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 22);
        this.subVideoViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 23);
        this.subjectColumnViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 24);
    }

    /**
     * Same pattern as initialize, for ids 25 through 32. The two methods touch disjoint fields, so
     * their relative order does not matter. What matters is that both finish inside the
     * constructor.
     */
    private void initialize2(final SavedStateHandle savedStateHandleParam, final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
        this.subjectListViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 25);
        this.videoCommentViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 26);
        this.videoDetailViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 27);
        this.videoFilterViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 28);
        this.videoHistoryViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 29);
        this.videoPlayViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 30);
        this.welfareViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 31);
        // Id 32 is the last one; after this line all 33 providers that getHiltViewModelMap expects
        // are set.
        this.withdrawViewModelProvider = new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, this.viewModelCImpl, 32);
    }

    /**
     * An empty result means no view model in this component is registered for assisted creation;
     * all of them come through getHiltViewModelMap instead.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Builds a fresh map on every call rather than caching it. The providers inside are the same
     * instances held in the fields, so repeated calls share providers, but each get() still yields
     * a new view model.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Keys are fully qualified class-name strings, and LazyClassKeyMap resolves a Class key
        // through its name, so the map does not hold the Class objects themselves. Example: asking
        // for SearchViewModel.class looks up "com.movie.yqs.search.SearchViewModel", finds
        // searchViewModelProvider with id 19, and its get() returns a new SearchViewModel. The
        // size hint 33 matches the 33 put calls. Guava's ImmutableMap builder throws if a key
        // repeats or a value is null, so a duplicated name string or an unset provider field fails
        // on this line.
        return dagger.internal.LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(33).put(LazyClassKeyProvider.com_movie_yqs_my_account_AccountViewModel, accountViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_collect_CollectViewModel, collectViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_feedback_FeedbackRecordViewModel, feedbackRecordViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_feedback_FeedbackViewModel, feedbackViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_follow_FollowViewModel, followViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_home_HomeClassifyViewModel, homeClassifyViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_home_HomeRecommendViewModel, homeRecommendViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_preview_HomeReleaseViewModel, homeReleaseViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_share_InvertRecordViewModel, invertRecordViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_main_MainPageViewModel, mainPageViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_notice_MyNoticeViewModel, myNoticeViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_MyViewModel, myViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_preview_OtherReleaseViewModel, otherReleaseViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_finance_PayWaitViewModel, payWaitViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_finance_RechargeRecordViewModel, rechargeRecordViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_finance_RechargeViewModel, rechargeViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_welfare_RecordViewModel, recordViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_preview_my_ReserveViewModel, reserveViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_search_SearchResultViewModel, searchResultViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_search_SearchViewModel, searchViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_SplashViewModel, splashViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_find_StarColumnViewModel, starColumnViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_find_StarVideoViewModel, starVideoViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_home_SubVideoViewModel, subVideoViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_find_SubjectColumnViewModel, subjectColumnViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_find_SubjectListViewModel, subjectListViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_video_detail_VideoCommentViewModel, videoCommentViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_video_detail_VideoDetailViewModel, videoDetailViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_video_VideoFilterViewModel, videoFilterViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_history_VideoHistoryViewModel, videoHistoryViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_video_detail_VideoPlayViewModel, videoPlayViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_welfare_WelfareViewModel, welfareViewModelProvider).put(LazyClassKeyProvider.com_movie_yqs_my_finance_WithdrawViewModel, withdrawViewModelProvider).build());
    }

    /**
     * The tagged public overload forwards here. When this constructor returns, both parent
     * references and every provider field are set.
     */
    private DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
            SavedStateHandle savedStateHandleParam, dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
        // Assigned before the initializers run, because each SwitchingProvider copies these
        // references when it is created. Calling initialize first would leave every provider
        // holding null parents.
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;


        initialize(savedStateHandleParam, viewModelLifecycleParam);
        // Both initializers must complete here, before any caller can reach getHiltViewModelMap,
        // because that method reads every provider field and the map builder rejects null values.
        initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Holds the class-name strings that key the view-model map, plus one typed field per view
     * model. The strings are static but not final, so they are not compile-time constants and are
     * read at run time instead of being copied into the code that uses them. The private
     * constructor prevents instances from being created outside this class.
     */
    public static final class LazyClassKeyProvider {
        /**
         * Each string must spell the view model's fully qualified class name exactly, since the
         * map lookup compares against that name. A misspelling would not stop compilation; the
         * view model would simply not be found under its class.
         */
        static String com_movie_yqs_my_welfare_WelfareViewModel = "com.movie.yqs.my.welfare.WelfareViewModel";

        static String com_movie_yqs_home_HomeClassifyViewModel = "com.movie.yqs.home.HomeClassifyViewModel";

        static String com_movie_yqs_preview_my_ReserveViewModel = "com.movie.yqs.preview.my.ReserveViewModel";

        static String com_movie_yqs_my_MyViewModel = "com.movie.yqs.my.MyViewModel";

        static String com_movie_yqs_video_detail_VideoCommentViewModel = "com.movie.yqs.video.detail.VideoCommentViewModel";

        static String com_movie_yqs_search_SearchViewModel = "com.movie.yqs.search.SearchViewModel";

        static String com_movie_yqs_video_detail_VideoDetailViewModel = "com.movie.yqs.video.detail.VideoDetailViewModel";

        static String com_movie_yqs_home_HomeRecommendViewModel = "com.movie.yqs.home.HomeRecommendViewModel";

        static String com_movie_yqs_find_SubjectListViewModel = "com.movie.yqs.find.SubjectListViewModel";

        static String com_movie_yqs_my_notice_MyNoticeViewModel = "com.movie.yqs.my.notice.MyNoticeViewModel";

        static String com_movie_yqs_video_detail_VideoPlayViewModel = "com.movie.yqs.video.detail.VideoPlayViewModel";

        static String com_movie_yqs_my_follow_FollowViewModel = "com.movie.yqs.my.follow.FollowViewModel";

        static String com_movie_yqs_my_welfare_RecordViewModel = "com.movie.yqs.my.welfare.RecordViewModel";

        static String com_movie_yqs_my_share_InvertRecordViewModel = "com.movie.yqs.my.share.InvertRecordViewModel";

        static String com_movie_yqs_search_SearchResultViewModel = "com.movie.yqs.search.SearchResultViewModel";

        static String com_movie_yqs_my_history_VideoHistoryViewModel = "com.movie.yqs.my.history.VideoHistoryViewModel";

        static String com_movie_yqs_preview_HomeReleaseViewModel = "com.movie.yqs.preview.HomeReleaseViewModel";

        static String com_movie_yqs_find_StarVideoViewModel = "com.movie.yqs.find.StarVideoViewModel";

        static String com_movie_yqs_main_MainPageViewModel = "com.movie.yqs.main.MainPageViewModel";

        static String com_movie_yqs_my_feedback_FeedbackViewModel = "com.movie.yqs.my.feedback.FeedbackViewModel";

        static String com_movie_yqs_my_finance_WithdrawViewModel = "com.movie.yqs.my.finance.WithdrawViewModel";

        static String com_movie_yqs_my_account_AccountViewModel = "com.movie.yqs.my.account.AccountViewModel";

        static String com_movie_yqs_video_VideoFilterViewModel = "com.movie.yqs.video.VideoFilterViewModel";

        static String com_movie_yqs_my_feedback_FeedbackRecordViewModel = "com.movie.yqs.my.feedback.FeedbackRecordViewModel";

        static String com_movie_yqs_find_SubjectColumnViewModel = "com.movie.yqs.find.SubjectColumnViewModel";

        static String com_movie_yqs_preview_OtherReleaseViewModel = "com.movie.yqs.preview.OtherReleaseViewModel";

        static String com_movie_yqs_home_SubVideoViewModel = "com.movie.yqs.home.SubVideoViewModel";

        static String com_movie_yqs_my_collect_CollectViewModel = "com.movie.yqs.my.collect.CollectViewModel";

        static String com_movie_yqs_SplashViewModel = "com.movie.yqs.SplashViewModel";

        static String com_movie_yqs_my_finance_RechargeViewModel = "com.movie.yqs.my.finance.RechargeViewModel";

        static String com_movie_yqs_find_StarColumnViewModel = "com.movie.yqs.find.StarColumnViewModel";

        static String com_movie_yqs_my_finance_PayWaitViewModel = "com.movie.yqs.my.finance.PayWaitViewModel";

        /**
         * Last of the 33 strings. Their order here differs from the put order in
         * getHiltViewModelMap, which has no effect because entries are matched by key value, not
         * by position.
         */
        static String com_movie_yqs_my_finance_RechargeRecordViewModel = "com.movie.yqs.my.finance.RechargeRecordViewModel";

        // Typed fields keep the view model classes referenced for shrinking.
        SplashViewModel com_movie_yqs_SplashViewModel2;
        StarColumnViewModel com_movie_yqs_find_StarColumnViewModel2;
        StarVideoViewModel com_movie_yqs_find_StarVideoViewModel2;
        SubjectColumnViewModel com_movie_yqs_find_SubjectColumnViewModel2;
        SubjectListViewModel com_movie_yqs_find_SubjectListViewModel2;
        HomeClassifyViewModel com_movie_yqs_home_HomeClassifyViewModel2;
        HomeRecommendViewModel com_movie_yqs_home_HomeRecommendViewModel2;
        SubVideoViewModel com_movie_yqs_home_SubVideoViewModel2;
        MainPageViewModel com_movie_yqs_main_MainPageViewModel2;
        MyViewModel com_movie_yqs_my_MyViewModel2;
        AccountViewModel com_movie_yqs_my_account_AccountViewModel2;
        CollectViewModel com_movie_yqs_my_collect_CollectViewModel2;
        FeedbackRecordViewModel com_movie_yqs_my_feedback_FeedbackRecordViewModel2;
        FeedbackViewModel com_movie_yqs_my_feedback_FeedbackViewModel2;
        PayWaitViewModel com_movie_yqs_my_finance_PayWaitViewModel2;
        RechargeRecordViewModel com_movie_yqs_my_finance_RechargeRecordViewModel2;
        RechargeViewModel com_movie_yqs_my_finance_RechargeViewModel2;
        WithdrawViewModel com_movie_yqs_my_finance_WithdrawViewModel2;
        FollowViewModel com_movie_yqs_my_follow_FollowViewModel2;
        VideoHistoryViewModel com_movie_yqs_my_history_VideoHistoryViewModel2;
        MyNoticeViewModel com_movie_yqs_my_notice_MyNoticeViewModel2;
        InvertRecordViewModel com_movie_yqs_my_share_InvertRecordViewModel2;
        RecordViewModel com_movie_yqs_my_welfare_RecordViewModel2;
        WelfareViewModel com_movie_yqs_my_welfare_WelfareViewModel2;
        HomeReleaseViewModel com_movie_yqs_preview_HomeReleaseViewModel2;
        OtherReleaseViewModel com_movie_yqs_preview_OtherReleaseViewModel2;
        ReserveViewModel com_movie_yqs_preview_my_ReserveViewModel2;
        SearchResultViewModel com_movie_yqs_search_SearchResultViewModel2;
        SearchViewModel com_movie_yqs_search_SearchViewModel2;
        VideoFilterViewModel com_movie_yqs_video_VideoFilterViewModel2;
        VideoCommentViewModel com_movie_yqs_video_detail_VideoCommentViewModel2;
        VideoDetailViewModel com_movie_yqs_video_detail_VideoDetailViewModel2;
        /**
         * Last of the 33 typed fields, one for each class-name string above, sorted by fully
         * qualified name.
         */
        VideoPlayViewModel com_movie_yqs_video_detail_VideoPlayViewModel2;

        /**
         * Private, so the holder cannot be created from outside; all access goes through its
         * static strings.
         */
        private LazyClassKeyProvider() {}
    }

    /**
     * A single provider class that stands in for 33 separate factories: the id given at
     * construction picks which view model get() builds. It stores the three component references
     * alongside that id.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
        private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
        private final DaggerApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;
        /**
         * Selects the case in get(). Valid values are 0 through 32, matching those passed in
         * initialize and initialize2, and the value is not checked when the provider is
         * constructed.
         */
        private final int id;

        /**
         * Only stores its arguments and does no validation, so construction cannot fail; the id is
         * first examined when get() runs.
         */
        public SwitchingProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                          DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
                          DaggerApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        /**
         * Builds a new instance on every call and caches nothing, so two calls on the same
         * provider return two distinct view models; any reuse has to happen outside this provider.
         * The unchecked cast depends on the id matching the map key the provider is stored under.
         * For example, a provider with id 19 placed under the AccountViewModel key would return a
         * SearchViewModel for that key.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The switch is the only place an id turns into a class. Adding a view model means
            // adding a provider field, an id in an initializer, a case here, a class-name string,
            // a typed field and a map entry, all kept consistent with one another.
            switch (id) {
                // Cases 0 to 24 serve the providers made in initialize, and 25 to 32 those made in
                // initialize2. Every case calls a no-argument constructor, so these view models
                // are built without any value from the component or its parameters.
                case 0:
                    // com.movie.yqs.my.account.AccountViewModel
                    return (T) new AccountViewModel();

                case 1:
                    // com.movie.yqs.my.collect.CollectViewModel
                    return (T) new CollectViewModel();

                case 2:
                    // com.movie.yqs.my.feedback.FeedbackRecordViewModel
                    return (T) new FeedbackRecordViewModel();

                case 3:
                    // com.movie.yqs.my.feedback.FeedbackViewModel
                    return (T) new FeedbackViewModel();

                case 4:
                    // com.movie.yqs.my.follow.FollowViewModel
                    return (T) new FollowViewModel();

                case 5:
                    // com.movie.yqs.home.HomeClassifyViewModel
                    return (T) new HomeClassifyViewModel();

                case 6:
                    // com.movie.yqs.home.HomeRecommendViewModel
                    return (T) new HomeRecommendViewModel();

                case 7:
                    // com.movie.yqs.preview.HomeReleaseViewModel
                    return (T) new HomeReleaseViewModel();

                case 8:
                    // com.movie.yqs.my.share.InvertRecordViewModel
                    return (T) new InvertRecordViewModel();

                case 9:
                    // com.movie.yqs.main.MainPageViewModel
                    return (T) new MainPageViewModel();

                case 10:
                    // com.movie.yqs.my.notice.MyNoticeViewModel
                    return (T) new MyNoticeViewModel();

                case 11:
                    // com.movie.yqs.my.MyViewModel
                    return (T) new MyViewModel();

                case 12:
                    // com.movie.yqs.preview.OtherReleaseViewModel
                    return (T) new OtherReleaseViewModel();

                case 13:
                    // com.movie.yqs.my.finance.PayWaitViewModel
                    return (T) new PayWaitViewModel();

                case 14:
                    // com.movie.yqs.my.finance.RechargeRecordViewModel
                    return (T) new RechargeRecordViewModel();

                case 15:
                    // com.movie.yqs.my.finance.RechargeViewModel
                    return (T) new RechargeViewModel();

                case 16:
                    // com.movie.yqs.my.welfare.RecordViewModel
                    return (T) new RecordViewModel();

                case 17:
                    // com.movie.yqs.preview.my.ReserveViewModel
                    return (T) new ReserveViewModel();

                case 18:
                    // com.movie.yqs.search.SearchResultViewModel
                    return (T) new SearchResultViewModel();

                case 19:
                    // com.movie.yqs.search.SearchViewModel
                    return (T) new SearchViewModel();

                // Id 20 builds SplashViewModel, matching the key com_movie_yqs_SplashViewModel in
                // the map.
                case 20:
                    // com.movie.yqs.SplashViewModel
                    return (T) new SplashViewModel();

                case 21:
                    // com.movie.yqs.find.StarColumnViewModel
                    return (T) new StarColumnViewModel();

                case 22:
                    // com.movie.yqs.find.StarVideoViewModel
                    return (T) new StarVideoViewModel();

                case 23:
                    // com.movie.yqs.home.SubVideoViewModel
                    return (T) new SubVideoViewModel();

                case 24:
                    // com.movie.yqs.find.SubjectColumnViewModel
                    return (T) new SubjectColumnViewModel();

                case 25:
                    // com.movie.yqs.find.SubjectListViewModel
                    return (T) new SubjectListViewModel();

                case 26:
                    // com.movie.yqs.video.detail.VideoCommentViewModel
                    return (T) new VideoCommentViewModel();

                case 27:
                    // com.movie.yqs.video.detail.VideoDetailViewModel
                    return (T) new VideoDetailViewModel();

                case 28:
                    // com.movie.yqs.video.VideoFilterViewModel
                    return (T) new VideoFilterViewModel();

                case 29:
                    // com.movie.yqs.my.history.VideoHistoryViewModel
                    return (T) new VideoHistoryViewModel();

                case 30:
                    // com.movie.yqs.video.detail.VideoPlayViewModel
                    return (T) new VideoPlayViewModel();

                case 31:
                    // com.movie.yqs.my.welfare.WelfareViewModel
                    return (T) new WelfareViewModel();

                // Highest id, 32. A new view model would take 33, and the size hint in
                // getHiltViewModelMap would then need raising to stay accurate.
                case 32:
                    // com.movie.yqs.my.finance.WithdrawViewModel
                    return (T) new WithdrawViewModel();

                default:
                    // Reached only when a provider was built with an id outside 0 to 32. The error
                    // carries the id so the value shows in the stack trace, and it is thrown when
                    // get() runs, not when the provider is created.
                    throw new AssertionError(id);
            }
        }
    }
}
