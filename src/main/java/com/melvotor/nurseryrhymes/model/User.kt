package com.melvotor.nurseryrhymes.model

/**
 * The uploader of a song; its nickname is shown as the artist.
 */
data class User(val nickname: String?)
