/*
 * Static block loads native-lib before the native Magisk check is callable.
 */
package net.cyritro.utils.secure.root;

class Native {
    private Native() { }
    public static native boolean isMagiskPresentNative();
    static {
        System.loadLibrary("native-lib");
    }
}
