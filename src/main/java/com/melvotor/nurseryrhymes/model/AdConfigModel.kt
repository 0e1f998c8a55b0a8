/*
 * Holds the optional splash ad, reward video ad and story settings; any may be null.
 */
package com.melvotor.nurseryrhymes.model

data class AdConfigModel(

    val splashAd: SplashAdModel?,
    val rewardVideoAd: RewardVideoAdModel?,
    val storyConfig: BearConfigModel?
)
