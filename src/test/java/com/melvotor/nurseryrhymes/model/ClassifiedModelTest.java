/*
 * Round-trips ClassifiedModel values through an Android Parcel under Robolectric with a plain
 * Application, comparing each copy with equals.
 */
package com.melvotor.nurseryrhymes.model;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassifiedModelTest {

    /** An album survives the parcel the intent carries it in, a missing id and missing texts included. */
    @Test
    public void parcelRoundTripKeepsEveryField() {
        ClassifiedModel[] albums = {new ClassifiedModel(101, "经典儿歌", "http://h/files/a.png", "3", "耳熟能详"),
                new ClassifiedModel(null, null, null, null, null)};
        for (ClassifiedModel album : albums) {
            Parcel parcel = Parcel.obtain();
            album.writeToParcel(parcel, 0);
            // Writing leaves the position at the end; rewinding to 0 lets createFromParcel read
            // the fields back in order.
            parcel.setDataPosition(0);
            assertEquals(album, ClassifiedModel.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
    }
}
