package com.movie.yqs.search;

/**
 * Hilt key module of SearchViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class SearchViewModel_HiltModules$KeyModule {
  private SearchViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
