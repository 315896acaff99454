/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.galnenix.android.efundny.tank;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.galnenix.android.efundny.tank.permission.C2D_MESSAGE";
    }
}
