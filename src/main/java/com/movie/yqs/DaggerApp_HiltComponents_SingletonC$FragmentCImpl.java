/*
 * Implements the fragment component for the listed fragment screens. It keeps links to its three
 * parent components and forwards view-model factory lookups to the activity component. It also
 * creates builders for view components tied to this fragment. Every inject method has an empty
 * body, so injecting any of these fragments sets no fields.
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

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

final class DaggerApp_HiltComponents_SingletonC$FragmentCImpl extends App_HiltComponents$FragmentC {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * Self-reference handed to ViewWithFragmentCBuilder, so views built from this fragment see this
   * exact fragment component.
   */
  private final DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = this;

  public DaggerApp_HiltComponents_SingletonC$FragmentCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam, int ignored) {
    this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentParam);
  }

  /**
   * Only the three parent links are assigned; fragmentParam is accepted but kept in no field.
   */
  private DaggerApp_HiltComponents_SingletonC$FragmentCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl, Fragment fragmentParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;


  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Returns whatever the activity component supplies, so all view-model factory lookups from
    // fragments resolve through the activity component.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
      ) {
    // Returns a new builder on each call; it carries all four components so the view component can
    // reach every ancestor.
    return new DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
  }

  /**
   * Empty body: the fragment receives no injected values from this component, and each inject
   * method below behaves the same way.
   */
  @Override
  public void injectHomePageFragment(
      HomePageFragment homePageFragment) {
  }

  @Override
  public void injectHomeRecommendPageFragment(
      HomeRecommendPageFragment homeRecommendPageFragment) {
  }

  @Override
  public void injectHomeReleaseFragment(
      HomeReleaseFragment homeReleaseFragment) {
  }

  @Override
  public void injectHomeViewPagerFragment(
      HomeViewPagerFragment homeViewPagerFragment) {
  }

  @Override
  public void injectMyPageFragment(MyPageFragment myPageFragment) {
  }

  @Override
  public void injectOtherReleaseFragment(
      OtherReleaseFragment otherReleaseFragment) {
  }

  @Override
  public void injectPhoneRegisterLoginFragment(
      PhoneRegisterLoginFragment phoneRegisterLoginFragment) {
  }

  @Override
  public void injectUserLoginFragment(UserLoginFragment userLoginFragment) {
  }

  @Override
  public void injectVideoCommentFragment(VideoCommentFragment videoCommentFragment) {
  }

  @Override
  public void injectVideoFilterPageFragment(
      VideoFilterPageFragment videoFilterPageFragment) {
  }

  @Override
  public void injectVideoPreviewFragment(VideoPreviewFragment videoPreviewFragment) {
  }
}
