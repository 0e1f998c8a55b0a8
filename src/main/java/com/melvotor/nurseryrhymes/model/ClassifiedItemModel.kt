/*
 * Carries one song entry's id, name, file and image strings, play count, time value and user, all
 * nullable.
 */
package com.melvotor.nurseryrhymes.model

data class ClassifiedItemModel(val songId: Long?,
                               val songName: String?,
                               val songFileUrl: String?,
                               val songImg: String?,
                               val playCount: Long?,
                               val songTime: Long?,
                               val user: User?)
