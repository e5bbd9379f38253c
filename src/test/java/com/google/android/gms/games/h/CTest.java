/*
 * Robolectric test that feeds a hand-built Parcel to c.createFromParcel, checking the fields of
 * the returned a and that an object header stating the wrong size throws BadParcelableException.
 */
package com.google.android.gms.games.h;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CTest {
    /** Writes a field in the stand-in reader's layout: header (size << 16) | id, then the payload. */
    private static void field(Parcel parcel, int id, Runnable payload) {
        int headerAt = parcel.dataPosition();
        // An int of 0 holds the header's place until the payload's size is known.
        parcel.writeInt(0);
        payload.run();
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerAt);
        // The size counts only the payload, not the header's own 4 bytes; for writeLong under id 9
        // the header is (8 << 16) | 9.
        parcel.writeInt(((end - headerAt - 4) << 16) | id);
        parcel.setDataPosition(end);
    }

    /** A parcel whose object header states the true size of its fields plus sizeError bytes. */
    private static Parcel object(int sizeError) {
        Parcel parcel = Parcel.obtain();
        // The object header, filled in last with the byte count that follows it.
        parcel.writeInt(0);
        field(parcel, 5, () -> parcel.writeBooleanArray(new boolean[] {true, false, true}));
        field(parcel, 2, () -> parcel.writeInt(1));
        field(parcel, 9, () -> parcel.writeLong(42L));
        // Id 1 is written twice, first with 1 and then with 0.
        field(parcel, 1, () -> parcel.writeInt(1));
        field(parcel, 1, () -> parcel.writeInt(0));
        int end = parcel.dataPosition();
        parcel.setDataPosition(0);
        parcel.writeInt(end - 4 + sizeError);
        // Rewound so reading starts at the object header.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void rebuildsFieldsByIdInAnyOrder() {
        a value = (a) new c().createFromParcel(object(0));
        assertFalse(value.firstFlag);
        assertTrue(value.secondFlag);
        assertFalse(value.thirdFlag);
        assertNull(value.firstFlags);
        assertArrayEquals(new boolean[] {true, false, true}, value.secondFlags);
    }

    @Test
    public void refusesAWrongStatedEnd() {
        // With -4 the header states 4 bytes fewer than the fields occupy.
        assertThrows(BadParcelableException.class, () -> new c().createFromParcel(object(-4)));
    }
}
