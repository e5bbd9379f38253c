/*
 * Implements Parcelable.Creator for type a. createFromParcel reads tagged fields from a Parcel
 * into five local values and passes them to the a constructor, while newArray allocates arrays of
 * a. The reading loop runs until the parcel's data position reaches the bound held in end.
 */
package com.google.android.gms.games.h;

import android.os.Parcel;
import android.os.Parcelable;

public final class c implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: false for the three flags and null
        // for the two arrays.
        boolean thirdFlag = false;
        boolean[] secondFlags = null;
        int end = com.google.android.gms.common.internal.a.b.b(parcel);
        boolean secondFlag = false;
        boolean firstFlag = false;
        boolean[] firstFlags = null;
        // Each pass reads one header, and the tag derived from it picks the target, so tags may
        // arrive in any order and a repeated tag overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.a.b.a(parcel);
            switch (com.google.android.gms.common.internal.a.b.a(header)) {
                case 1:
                    firstFlag = com.google.android.gms.common.internal.a.b.c(parcel, header);
                    break;
                case 2:
                    secondFlag = com.google.android.gms.common.internal.a.b.c(parcel, header);
                    break;
                case 3:
                    thirdFlag = com.google.android.gms.common.internal.a.b.c(parcel, header);
                    break;
                case 4:
                    firstFlags = com.google.android.gms.common.internal.a.b.i(parcel, header);
                    break;
                case 5:
                    secondFlags = com.google.android.gms.common.internal.a.b.i(parcel, header);
                    break;
                // Tags other than 1 through 5 are handed to b.b(parcel, header), and the loop then
                // continues with the next header.
                default:
                    com.google.android.gms.common.internal.a.b.b(parcel, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b.k(parcel, end);
        // Constructor order follows the tags: 1, 2 and 3 fill the first three positions and 4 and
        // 5 the last two.
        return new a(firstFlag, secondFlag, thirdFlag, firstFlags, secondFlags);
    }

    @Override
    public final Object[] newArray(int i) {
        return new a[i];
    }
}
