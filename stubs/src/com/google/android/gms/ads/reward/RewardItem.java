// Stand-in for Google Mobile Ads' RewardItem: the reward a watched video would grant; with no ad
// server here no video is watched and none is granted.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
