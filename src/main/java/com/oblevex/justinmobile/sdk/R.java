package com.oblevex.justinmobile.sdk;

public final class R {
    /** Private constructor. */
    private R() {
        //Prevent instantiation
    }

    /** Resource type string.*/
    public static final class string {
        /** Empty constructor.*/
        private string() {
            //Prevent instantiation
        }
        /** AID string resource.*/
        public static final int aiddescription = 2132018072;
        /** ServiceDesc resource.*/
        public static final int servicedesc = 2132018790;
    }
}
