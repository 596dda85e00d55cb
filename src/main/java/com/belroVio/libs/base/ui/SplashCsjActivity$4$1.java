package com.belroVio.libs.base.ui;

import com.belroVio.libs.utils.CsjUtls.SplashCardManager;

class SplashCsjActivity$4$1 implements SplashCardManager.Callback {
  final SplashCsjActivity$4 this$1;
  
  SplashCsjActivity$4$1(SplashCsjActivity$4 this$1) {
    this.this$1 = this$1;
  }
  
  /**
   * Closing the card resumes the fallback chain: one CSJ attempt first, then the main page.
   */
  public void onClose() {
    this.this$1.this$0.isAgainOpenAD();
  }
  
  public void onStart() {}
}
