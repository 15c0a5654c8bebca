/*
 * Cannot be instantiated because of its private constructor; its static provide method always
 * returns true, whatever the caller passes.
 */
package com.movie.yqs.find;

/**
 * Hilt key module of SubjectListViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class SubjectListViewModel_HiltModules$KeyModule {
  private SubjectListViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
