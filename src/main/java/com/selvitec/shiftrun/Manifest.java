/*
 * Declares a single permission-name string inside a nested permission class.
 */
package com.selvitec.shiftrun;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.zoe.wendaomobile.base.openadsdk.permission.TT_PANGOLIN";
    }
}
