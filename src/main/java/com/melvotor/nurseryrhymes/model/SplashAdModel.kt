package com.melvotor.nurseryrhymes.model

/**
 * Splash ad: source 1 GDT, 2 TT, anything else none.
 */
data class SplashAdModel(

    val source: Int,
    val appId: String?,
    val adId: String?
)
