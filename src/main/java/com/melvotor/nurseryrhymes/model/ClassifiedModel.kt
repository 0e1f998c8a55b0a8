/*
 * Describes an album that can travel in an Android Parcel, with its five fields written and read
 * in one fixed order.
 */
package com.melvotor.nurseryrhymes.model

import android.os.Parcel
import android.os.Parcelable

data class ClassifiedModel(val albumId: Int?,
                           val albumName: String?,
                           var albumImg: String?,
                           val albumSongFilesNum: String?,
                           val description: String?) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. albumId goes through
     * readValue so that a null id comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(albumId)
        parcel.writeString(albumName)
        parcel.writeString(albumImg)
        parcel.writeString(albumSongFilesNum)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the Parcelable framework can find it, and it rebuilds each
     * item through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ClassifiedModel> {
        override fun createFromParcel(parcel: Parcel): ClassifiedModel {
            return ClassifiedModel(parcel)
        }

        override fun newArray(size: Int): Array<ClassifiedModel?> {
            return arrayOfNulls(size)
        }
    }
}
