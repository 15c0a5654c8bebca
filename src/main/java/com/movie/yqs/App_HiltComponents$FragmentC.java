/*
 * Declares the fragment-level Hilt component: a members-injection method per listed fragment, the
 * entry point the Hilt ViewModel factory uses for fragments, and the builder for
 * view-with-fragment components. FragmentComponentManager in BaseVDBFragment builds one from the
 * host activity's component, so these fragments need a host whose component is an ActivityC.
 */
package com.movie.yqs;

import androidx.fragment.app.Fragment;
import com.movie.yqs.home.HomePageFragment;
import com.movie.yqs.home.HomeRecommendPageFragment;
import com.movie.yqs.home.HomeViewPagerFragment;
import com.movie.yqs.my.MyPageFragment;
import com.movie.yqs.my.account.PhoneRegisterLoginFragment;
import com.movie.yqs.my.account.UserLoginFragment;
import com.movie.yqs.preview.HomeReleaseFragment;
import com.movie.yqs.preview.OtherReleaseFragment;
import com.movie.yqs.preview.VideoPreviewFragment;
import com.movie.yqs.video.VideoFilterPageFragment;
import com.movie.yqs.video.detail.VideoCommentFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

// Hilt 生成的组件基类（本项目没有 Hilt 注解处理器，按 DaggerApp_HiltComponents_SingletonC$* 写出）。
public abstract class App_HiltComponents$FragmentC implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
  /**
   * A fragment without its own method here cannot be injected by this component.
   */
  public abstract void injectHomePageFragment(HomePageFragment fragment);

  public abstract void injectHomeRecommendPageFragment(HomeRecommendPageFragment fragment);

  public abstract void injectHomeReleaseFragment(HomeReleaseFragment fragment);

  public abstract void injectHomeViewPagerFragment(HomeViewPagerFragment fragment);

  public abstract void injectMyPageFragment(MyPageFragment fragment);

  public abstract void injectOtherReleaseFragment(OtherReleaseFragment fragment);

  public abstract void injectPhoneRegisterLoginFragment(PhoneRegisterLoginFragment fragment);

  public abstract void injectUserLoginFragment(UserLoginFragment fragment);

  public abstract void injectVideoCommentFragment(VideoCommentFragment fragment);

  public abstract void injectVideoFilterPageFragment(VideoFilterPageFragment fragment);

  public abstract void injectVideoPreviewFragment(VideoPreviewFragment fragment);

  /**
   * Takes the fragment the component belongs to before build.
   */
  interface Builder extends FragmentComponentBuilder {
    @Override
    Builder fragment(Fragment fragment);

    @Override
    App_HiltComponents$FragmentC build();
  }
}
