/*
 * Supplies the constant true from the static provide method, and its private constructor blocks
 * instances.
 */
package com.movie.yqs.my.collect;

/**
 * Hilt key module of CollectViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class CollectViewModel_HiltModules$KeyModule {
  private CollectViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
