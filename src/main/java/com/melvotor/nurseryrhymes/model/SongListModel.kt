package com.melvotor.nurseryrhymes.model

import music.model.SongInfo

/**
 * The downloaded songs, saved as JSON by SongRepository; a null list needs handling.
 */
data class SongListModel(val list: MutableList<SongInfo>?)
