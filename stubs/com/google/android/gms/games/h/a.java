package com.google.android.gms.games.h;

/**
 * Stand-in for Google Play services' games value class that c rebuilds, which no registry here
 * serves: the five values its constructor takes, kept as given.
 */
public final class a {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean[] firstFlags;
    public final boolean[] secondFlags;

    public a(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean[] firstFlags, boolean[] secondFlags) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }
}
