/*
 * Cannot be instantiated; the static provide method takes no arguments and always returns true.
 */
package com.movie.yqs.my.follow;

/**
 * Hilt key module of FollowViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class FollowViewModel_HiltModules$KeyModule {
  private FollowViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
