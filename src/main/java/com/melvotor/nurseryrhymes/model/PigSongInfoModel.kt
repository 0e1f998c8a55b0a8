package com.melvotor.nurseryrhymes.model

/**
 * 猪猪儿歌信息模型
 */
data class PigSongInfoModel(
    val id: String?,
    val title: String?,
    var remark: String?,
    var cover: String?,
    var audio_length: String?,
    var src_path: String?,
    var read_count: String?
)
