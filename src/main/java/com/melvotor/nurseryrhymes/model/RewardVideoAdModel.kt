package com.melvotor.nurseryrhymes.model

/**
 * Reward video ad: source 1 GDT, 2 TT, anything else none.
 */
data class RewardVideoAdModel(

    val source: Int,
    val appId: String?,
    val adId: String?
)
