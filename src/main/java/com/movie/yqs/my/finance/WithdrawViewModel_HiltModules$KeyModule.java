/*
 * Never instantiated, as the constructor is private; its one static method, provide, always
 * returns true.
 */
package com.movie.yqs.my.finance;

/**
 * Hilt key module of WithdrawViewModel: marks it as a Hilt view model in the activity's key map.
 */
public final class WithdrawViewModel_HiltModules$KeyModule {
  private WithdrawViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
