/*
 * Loads native-lib when the class is first used and declares its Magisk check.
 */
package com.caltemex.utils.secure.root;

class Native {

    static {
        System.loadLibrary("native-lib");
    }

    static native boolean isMagiskPresentNative();
}
