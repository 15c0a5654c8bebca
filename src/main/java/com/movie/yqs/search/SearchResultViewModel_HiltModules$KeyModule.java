package com.movie.yqs.search;

/**
 * Hilt key module of SearchResultViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class SearchResultViewModel_HiltModules$KeyModule {
  private SearchResultViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
