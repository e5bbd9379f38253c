package com.google.android.gms.common.internal.a;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Stand-in for Google Play services' parcel field reader, which no registry here serves.
 * Its layout: the object header is one int, the size in bytes of the fields that follow; each
 * field is one header int, (size << 16) | id, then size bytes of payload.
 */
public final class b {
    private b() {}

    /** Reads the object's header and returns the position where the object ends. */
    public static int b(Parcel parcel) {
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        // Past the data a reader would find no more headers and never reach the end.
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Object ends at " + end + " past the data's " + parcel.dataSize());
        }
        return end;
    }

    /** Reads a field's header. */
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id from a header. */
    public static int a(int header) {
        return header & 0xFFFF;
    }

    /** Reads a boolean field, written as one int. */
    public static boolean c(Parcel parcel, int header) {
        return parcel.readInt() != 0;
    }

    /** Reads a boolean array field, written with Parcel.writeBooleanArray. */
    public static boolean[] i(Parcel parcel, int header) {
        return parcel.createBooleanArray();
    }

    /** Skips a field's payload. */
    public static void b(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + (header >>> 16));
    }

    /** Refuses the parcel unless reading stopped exactly at the object's end. */
    public static void k(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read up to " + parcel.dataPosition() + " for an object ending at " + end);
        }
    }
}
