package com.movie.yqs;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import com.movie.yqs.find.StarColumnViewModel;
import com.movie.yqs.find.StarColumnViewModel_HiltModules$KeyModule;
import com.movie.yqs.find.StarVideoViewModel;
import com.movie.yqs.find.StarVideoViewModel_HiltModules$KeyModule;
import com.movie.yqs.find.SubjectColumnViewModel;
import com.movie.yqs.find.SubjectColumnViewModel_HiltModules$KeyModule;
import com.movie.yqs.find.SubjectListViewModel;
import com.movie.yqs.find.SubjectListViewModel_HiltModules$KeyModule;
import com.movie.yqs.home.HomeClassifyViewModel;
import com.movie.yqs.home.HomeClassifyViewModel_HiltModules$KeyModule;
import com.movie.yqs.home.HomeRecommendViewModel;
import com.movie.yqs.home.HomeRecommendViewModel_HiltModules$KeyModule;
import com.movie.yqs.home.SubVideoViewModel;
import com.movie.yqs.home.SubVideoViewModel_HiltModules$KeyModule;
import com.movie.yqs.main.MainActivity;
import com.movie.yqs.main.MainPageViewModel;
import com.movie.yqs.main.MainPageViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.MyViewModel;
import com.movie.yqs.my.MyViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.account.AccountViewModel;
import com.movie.yqs.my.account.AccountViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.collect.CollectActivity;
import com.movie.yqs.my.collect.CollectViewModel;
import com.movie.yqs.my.collect.CollectViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.feedback.FeedbackActivity;
import com.movie.yqs.my.feedback.FeedbackRecordActivity;
import com.movie.yqs.my.feedback.FeedbackRecordViewModel;
import com.movie.yqs.my.feedback.FeedbackRecordViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.feedback.FeedbackViewModel;
import com.movie.yqs.my.feedback.FeedbackViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.finance.PayWaitActivity;
import com.movie.yqs.my.finance.PayWaitViewModel;
import com.movie.yqs.my.finance.PayWaitViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.finance.RechargeActivity;
import com.movie.yqs.my.finance.RechargeRecordViewModel;
import com.movie.yqs.my.finance.RechargeRecordViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.finance.RechargeViewModel;
import com.movie.yqs.my.finance.RechargeViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.finance.WithdrawViewModel;
import com.movie.yqs.my.finance.WithdrawViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.follow.FollowActivity;
import com.movie.yqs.my.follow.FollowViewModel;
import com.movie.yqs.my.follow.FollowViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.history.VideoHistoryActivity;
import com.movie.yqs.my.history.VideoHistoryViewModel;
import com.movie.yqs.my.history.VideoHistoryViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.notice.MyNoticeViewModel;
import com.movie.yqs.my.notice.MyNoticeViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.share.InvertRecordViewModel;
import com.movie.yqs.my.share.InvertRecordViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.welfare.ExchangeRecordActivity;
import com.movie.yqs.my.welfare.RecordViewModel;
import com.movie.yqs.my.welfare.RecordViewModel_HiltModules$KeyModule;
import com.movie.yqs.my.welfare.WelfareActivity;
import com.movie.yqs.my.welfare.WelfareViewModel;
import com.movie.yqs.my.welfare.WelfareViewModel_HiltModules$KeyModule;
import com.movie.yqs.preview.HomeReleaseViewModel;
import com.movie.yqs.preview.HomeReleaseViewModel_HiltModules$KeyModule;
import com.movie.yqs.preview.OtherReleaseViewModel;
import com.movie.yqs.preview.OtherReleaseViewModel_HiltModules$KeyModule;
import com.movie.yqs.preview.my.ReserveViewModel;
import com.movie.yqs.preview.my.ReserveViewModel_HiltModules$KeyModule;
import com.movie.yqs.search.SearchActivity;
import com.movie.yqs.search.SearchResultViewModel;
import com.movie.yqs.search.SearchResultViewModel_HiltModules$KeyModule;
import com.movie.yqs.search.SearchViewModel;
import com.movie.yqs.search.SearchViewModel_HiltModules$KeyModule;
import com.movie.yqs.video.VideoFilterViewModel;
import com.movie.yqs.video.VideoFilterViewModel_HiltModules$KeyModule;
import com.movie.yqs.video.detail.VideoCommentViewModel;
import com.movie.yqs.video.detail.VideoCommentViewModel_HiltModules$KeyModule;
import com.movie.yqs.video.detail.VideoDetailViewModel;
import com.movie.yqs.video.detail.VideoDetailViewModel_HiltModules$KeyModule;
import com.movie.yqs.video.detail.VideoPlayActivity;
import com.movie.yqs.video.detail.VideoPlayViewModel;
import com.movie.yqs.video.detail.VideoPlayViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

/**
 * Activity-level component. It holds the singleton and activity-retained parents and passes them
 * on to the ViewModel, fragment and view builders. It also supplies the ViewModel key map used by
 * the factory.
 */
final class DaggerApp_HiltComponents_SingletonC$ActivityCImpl extends App_HiltComponents$ActivityC {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * The field initializer sets this self-reference before the constructor body runs, so it already
   * points at this object when the fragment and view builders receive it.
   */
  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  // Overload used by the other generated components; the int argument is ignored.
  public DaggerApp_HiltComponents_SingletonC$ActivityCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl, Activity activity,
      int accessMarker) {
    this(singletonCImpl, activityRetainedCImpl, activity);
  }

  /**
   * The Activity is accepted but not stored, so nothing this component builds can read it.
   */
  private DaggerApp_HiltComponents_SingletonC$ActivityCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activityParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;

  }

  /**
   * Every inject method here is empty. Calling one leaves the activity unchanged, and these
   * activities receive nothing from this component through member injection.
   */
  @Override
  public void injectMainActivity(MainActivity activity) {
  }

  @Override
  public void injectSearchActivity(SearchActivity activity) {
  }

  @Override
  public void injectVideoPlayActivity(VideoPlayActivity activity) {
  }

  @Override
  public void injectVideoHistoryActivity(VideoHistoryActivity activity) {
  }

  @Override
  public void injectCollectActivity(CollectActivity activity) {
  }

  @Override
  public void injectWelfareActivity(WelfareActivity activity) {
  }

  @Override
  public void injectExchangeRecordActivity(ExchangeRecordActivity activity) {
  }

  @Override
  public void injectFollowActivity(FollowActivity activity) {
  }

  @Override
  public void injectRechargeActivity(RechargeActivity activity) {
  }

  @Override
  public void injectPayWaitActivity(PayWaitActivity activity) {
  }

  @Override
  public void injectFeedbackActivity(FeedbackActivity activity) {
  }

  @Override
  public void injectFeedbackRecordActivity(FeedbackRecordActivity activity) {
  }

  /**
   * Builds a new map on every call and caches nothing, so getHiltInternalFactoryFactory gets its
   * own copy.
   */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The 33 matches the number of put calls below and only presizes the builder, so keep it in
    // step when a ViewModel is added or removed. Keys are the class-name strings from
    // LazyClassKeyProvider, sorted by simple class name. ImmutableMap keeps that insertion order,
    // and build() throws IllegalArgumentException if a key is put twice, for example after a
    // copy-pasted entry. Each value is the boxed result of the matching KeyModule.provide().
    ImmutableMap map = ImmutableMap.builderWithExpectedSize(33)
        .put(LazyClassKeyProvider.accountViewModelName,
            Boolean.valueOf(AccountViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.collectViewModelName,
            Boolean.valueOf(CollectViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.feedbackRecordViewModelName,
            Boolean.valueOf(FeedbackRecordViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.feedbackViewModelName,
            Boolean.valueOf(FeedbackViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.followViewModelName,
            Boolean.valueOf(FollowViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.homeClassifyViewModelName,
            Boolean.valueOf(HomeClassifyViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.homeRecommendViewModelName,
            Boolean.valueOf(HomeRecommendViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.homeReleaseViewModelName,
            Boolean.valueOf(HomeReleaseViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.invertRecordViewModelName,
            Boolean.valueOf(InvertRecordViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.mainPageViewModelName,
            Boolean.valueOf(MainPageViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.myNoticeViewModelName,
            Boolean.valueOf(MyNoticeViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.myViewModelName,
            Boolean.valueOf(MyViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.otherReleaseViewModelName,
            Boolean.valueOf(OtherReleaseViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.payWaitViewModelName,
            Boolean.valueOf(PayWaitViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.rechargeRecordViewModelName,
            Boolean.valueOf(RechargeRecordViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.rechargeViewModelName,
            Boolean.valueOf(RechargeViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.recordViewModelName,
            Boolean.valueOf(RecordViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.reserveViewModelName,
            Boolean.valueOf(ReserveViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.searchResultViewModelName,
            Boolean.valueOf(SearchResultViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.searchViewModelName,
            Boolean.valueOf(SearchViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.splashViewModelName,
            Boolean.valueOf(SplashViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.starColumnViewModelName,
            Boolean.valueOf(StarColumnViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.starVideoViewModelName,
            Boolean.valueOf(StarVideoViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.subVideoViewModelName,
            Boolean.valueOf(SubVideoViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.subjectColumnViewModelName,
            Boolean.valueOf(SubjectColumnViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.subjectListViewModelName,
            Boolean.valueOf(SubjectListViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.videoCommentViewModelName,
            Boolean.valueOf(VideoCommentViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.videoDetailViewModelName,
            Boolean.valueOf(VideoDetailViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.videoFilterViewModelName,
            Boolean.valueOf(VideoFilterViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.videoHistoryViewModelName,
            Boolean.valueOf(VideoHistoryViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.videoPlayViewModelName,
            Boolean.valueOf(VideoPlayViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.welfareViewModelName,
            Boolean.valueOf(WelfareViewModel_HiltModules$KeyModule.provide()))
        .put(LazyClassKeyProvider.withdrawViewModelName,
            Boolean.valueOf(WithdrawViewModel_HiltModules$KeyModule.provide())).build();
    // Callers get the map only inside this wrapper, never the builder's map directly.
    return new dagger.internal.d(map);
  }

  @Override
  public q3.f_2 getViewModelComponentBuilder() {
    // Each call returns a fresh builder that gets only the singleton and activity-retained
    // parents. ViewModel components built from it hold no reference to this activity component.
    return new DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
  }

  @Override
  public q3.c_2 fragmentComponentBuilder() {
    // The fragment and view builders also get activityCImpl, so their components sit under this
    // particular activity component.
    return new DaggerApp_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityRetainedCImpl,
        activityCImpl, 0);
  }

  @Override
  public q3.e viewComponentBuilder() {
    // Same three parents as the fragment builder above.
    return new DaggerApp_HiltComponents_SingletonC$ViewCBuilder(singletonCImpl, activityRetainedCImpl,
        activityCImpl, 0);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Both arguments are built fresh on every call, a new key map and a new ViewModelC builder, so
    // repeated calls return independent factories.
    Map viewModelKeys = getViewModelKeys();
    DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder builder = new DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl,
        activityRetainedCImpl, 0);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
  }

  /**
   * Holds the ViewModel key names as plain strings. Each string must equal its class's fully
   * qualified name, and the compiler never checks string contents. If a ViewModel is moved or
   * renamed without updating its string, the key no longer names that class.
   */
  public static final class LazyClassKeyProvider {
    /**
     * SplashViewModel sits directly in com.movie.yqs, unlike the others, so its name has no
     * subpackage segment.
     */
    static String splashViewModelName = "com.movie.yqs.SplashViewModel";

    static String starColumnViewModelName = "com.movie.yqs.find.StarColumnViewModel";

    static String starVideoViewModelName = "com.movie.yqs.find.StarVideoViewModel";

    static String subjectColumnViewModelName = "com.movie.yqs.find.SubjectColumnViewModel";

    static String subjectListViewModelName = "com.movie.yqs.find.SubjectListViewModel";

    static String homeClassifyViewModelName = "com.movie.yqs.home.HomeClassifyViewModel";

    static String homeRecommendViewModelName = "com.movie.yqs.home.HomeRecommendViewModel";

    static String subVideoViewModelName = "com.movie.yqs.home.SubVideoViewModel";

    static String mainPageViewModelName = "com.movie.yqs.main.MainPageViewModel";

    static String myViewModelName = "com.movie.yqs.my.MyViewModel";

    static String accountViewModelName = "com.movie.yqs.my.account.AccountViewModel";

    static String collectViewModelName = "com.movie.yqs.my.collect.CollectViewModel";

    static String feedbackRecordViewModelName = "com.movie.yqs.my.feedback.FeedbackRecordViewModel";

    static String feedbackViewModelName = "com.movie.yqs.my.feedback.FeedbackViewModel";

    static String payWaitViewModelName = "com.movie.yqs.my.finance.PayWaitViewModel";

    static String rechargeRecordViewModelName = "com.movie.yqs.my.finance.RechargeRecordViewModel";

    static String rechargeViewModelName = "com.movie.yqs.my.finance.RechargeViewModel";

    static String withdrawViewModelName = "com.movie.yqs.my.finance.WithdrawViewModel";

    static String followViewModelName = "com.movie.yqs.my.follow.FollowViewModel";

    static String videoHistoryViewModelName = "com.movie.yqs.my.history.VideoHistoryViewModel";

    static String myNoticeViewModelName = "com.movie.yqs.my.notice.MyNoticeViewModel";

    static String invertRecordViewModelName = "com.movie.yqs.my.share.InvertRecordViewModel";

    static String recordViewModelName = "com.movie.yqs.my.welfare.RecordViewModel";

    static String welfareViewModelName = "com.movie.yqs.my.welfare.WelfareViewModel";

    static String homeReleaseViewModelName = "com.movie.yqs.preview.HomeReleaseViewModel";

    static String otherReleaseViewModelName = "com.movie.yqs.preview.OtherReleaseViewModel";

    static String reserveViewModelName = "com.movie.yqs.preview.my.ReserveViewModel";

    static String searchResultViewModelName = "com.movie.yqs.search.SearchResultViewModel";

    static String searchViewModelName = "com.movie.yqs.search.SearchViewModel";

    static String videoFilterViewModelName = "com.movie.yqs.video.VideoFilterViewModel";

    static String videoCommentViewModelName = "com.movie.yqs.video.detail.VideoCommentViewModel";

    static String videoDetailViewModelName = "com.movie.yqs.video.detail.VideoDetailViewModel";

    static String videoPlayViewModelName = "com.movie.yqs.video.detail.VideoPlayViewModel";

    SplashViewModel splashViewModel;

    StarColumnViewModel starColumnViewModel;

    StarVideoViewModel starVideoViewModel;

    SubjectColumnViewModel subjectColumnViewModel;

    SubjectListViewModel subjectListViewModel;

    HomeClassifyViewModel homeClassifyViewModel;

    HomeRecommendViewModel homeRecommendViewModel;

    SubVideoViewModel subVideoViewModel;

    MainPageViewModel mainPageViewModel;

    MyViewModel myViewModel;

    AccountViewModel accountViewModel;

    CollectViewModel collectViewModel;

    FeedbackRecordViewModel feedbackRecordViewModel;

    FeedbackViewModel feedbackViewModel;

    PayWaitViewModel payWaitViewModel;

    RechargeRecordViewModel rechargeRecordViewModel;

    RechargeViewModel rechargeViewModel;

    WithdrawViewModel withdrawViewModel;

    FollowViewModel followViewModel;

    VideoHistoryViewModel videoHistoryViewModel;

    MyNoticeViewModel myNoticeViewModel;

    InvertRecordViewModel invertRecordViewModel;

    RecordViewModel recordViewModel;

    WelfareViewModel welfareViewModel;

    HomeReleaseViewModel homeReleaseViewModel;

    OtherReleaseViewModel otherReleaseViewModel;

    ReserveViewModel reserveViewModel;

    SearchResultViewModel searchResultViewModel;

    SearchViewModel searchViewModel;

    VideoFilterViewModel videoFilterViewModel;

    VideoCommentViewModel videoCommentViewModel;

    VideoDetailViewModel videoDetailViewModel;

    VideoPlayViewModel videoPlayViewModel;

    /**
     * Private and empty, because the class only holds its static names and is never instantiated
     * here.
     */
    private LazyClassKeyProvider() {
    }
  }
}
