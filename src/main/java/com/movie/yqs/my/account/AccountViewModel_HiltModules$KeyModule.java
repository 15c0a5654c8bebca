/*
 * Supplies the constant true from the static provide method, and the private constructor keeps the
 * class from being instantiated.
 */
package com.movie.yqs.my.account;

/**
 * Hilt key module of AccountViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class AccountViewModel_HiltModules$KeyModule {
  private AccountViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
