/*
 * Declares the activity-level Hilt component: one members-injection method per listed activity,
 * plus the ViewModel key set and builder used by the Hilt ViewModel factory. Through the entry
 * points it implements, it also gives access to the fragment and view component builders.
 * ActivityComponentManager in BaseVDBActivity gets an instance by calling Builder.activity and
 * then build on the builder that the retained component exposes.
 */
package com.movie.yqs;

import android.app.Activity;
import com.movie.yqs.main.MainActivity;
import com.movie.yqs.my.collect.CollectActivity;
import com.movie.yqs.my.feedback.FeedbackActivity;
import com.movie.yqs.my.feedback.FeedbackRecordActivity;
import com.movie.yqs.my.finance.PayWaitActivity;
import com.movie.yqs.my.finance.RechargeActivity;
import com.movie.yqs.my.follow.FollowActivity;
import com.movie.yqs.my.history.VideoHistoryActivity;
import com.movie.yqs.my.welfare.ExchangeRecordActivity;
import com.movie.yqs.my.welfare.WelfareActivity;
import com.movie.yqs.search.SearchActivity;
import com.movie.yqs.video.detail.VideoPlayActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$ActivityC implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint {
  /**
   * An activity without its own method here cannot be injected by this component, so a new page
   * needs a new method.
   */
  public abstract void injectMainActivity(MainActivity activity);

  public abstract void injectSearchActivity(SearchActivity activity);

  public abstract void injectVideoPlayActivity(VideoPlayActivity activity);

  public abstract void injectVideoHistoryActivity(VideoHistoryActivity activity);

  public abstract void injectCollectActivity(CollectActivity activity);

  public abstract void injectWelfareActivity(WelfareActivity activity);

  public abstract void injectExchangeRecordActivity(ExchangeRecordActivity activity);

  public abstract void injectFollowActivity(FollowActivity activity);

  public abstract void injectPayWaitActivity(PayWaitActivity activity);

  public abstract void injectRechargeActivity(RechargeActivity activity);

  public abstract void injectFeedbackActivity(FeedbackActivity activity);

  public abstract void injectFeedbackRecordActivity(FeedbackRecordActivity activity);

  /**
   * The Hilt factory creates the view model classes in this map through the ViewModel component
   * and passes all other classes to its delegate factory.
   */
  public abstract Map<Class<?>, Boolean> getViewModelKeys();

  /**
   * Builds a ViewModelC for each Hilt view model it creates, with that view model's
   * SavedStateHandle and lifecycle.
   */
  public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

  /**
   * activity must be supplied before build, because the component is bound to that one activity.
   */
  interface Builder extends ActivityComponentBuilder {
    @Override
    Builder activity(Activity activity);

    @Override
    App_HiltComponents$ActivityC build();
  }
}
