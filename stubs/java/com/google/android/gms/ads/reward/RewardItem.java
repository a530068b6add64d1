// Stand-in for Google Mobile Ads' RewardItem, an ad service.
package com.google.android.gms.ads.reward;

/**
 * Declares none of the library's getType or getAmount.
 */
public interface RewardItem {
}
