/*
 * Holds the string names of three custom permissions declared for the app, as constants other code
 * can reference.
 */
package com.torvelia.ba;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.torvelia.ba.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.torvelia.ba.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.torvelia.ba.permission.MIPUSH_RECEIVE";
    }
}
