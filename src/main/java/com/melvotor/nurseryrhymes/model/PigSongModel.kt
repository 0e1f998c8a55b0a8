package com.melvotor.nurseryrhymes.model

/**
 * 猪猪儿歌列表
 */
data class PigSongModel(
    var list: MutableList<PigSongInfoModel>?
)
