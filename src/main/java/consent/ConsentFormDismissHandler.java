/*
 * Adapts the consent form's dismiss callback to a completion listener from
 * GoogleMobileAdsConsentManager, so closing the form ends the gathering flow. The listener passed
 * to the constructor is called every time the form is dismissed.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.daltelio.downloader.helper.GoogleMobileAdsConsentManager;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
  /**
   * Set once in the constructor and called without a null check, so it must not be null.
   */
  public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener gatheringListener;

  /**
   * 创建一个新的处理器，用于在弹窗被关闭时通知上层“同意弹窗流程已结束”。
   *
   * @param gatheringListener 流程结束时要通知的回调接口。
   */
  public ConsentFormDismissHandler(
          GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener gatheringListener) {
    this.gatheringListener = gatheringListener;
  }

  /**
   * 当同意弹窗被关闭时，Google 的 SDK 会调用这个方法。
   *
   * @param formError 出错信息，可能是 null。
   */
  @Override
  public final void onConsentFormDismissed(FormError formError) {
    // 无论 formError 是否为 null，都直接通知回调流程已完成。
    gatheringListener.onConsentGatheringComplete();
  }
}
