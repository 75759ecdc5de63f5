/*
 * Classpath resource location constants for the client. The final class with a private constructor
 * cannot be instantiated.
 */
package com.valmerel.io.simplybt.client;

public final class SbtClientResourcesConstants {

    /**
     * The trailing slash is needed because the directory name is appended directly when the full
     * path is built.
     */
    public static final String RES_DIRECTORY_ARTIFACT = "/com/valmerel/io/simplybt/client/resources/";

    public static final String TZDATA_DIRECTORY_NAME = "tzdata";
    public static final String TZDATA_XML_FILE_NAME_DEFAULT = "TZprops.xml";
    /**
     * Resolves to "/com/valmerel/io/simplybt/client/resources/tzdata/TZprops.xml"; the leading slash
     * makes it an absolute classpath resource path.
     */
    public static final String TZDATA_XML_FILE_RES_PATH_DEFAULT =
            RES_DIRECTORY_ARTIFACT + TZDATA_DIRECTORY_NAME + "/" + TZDATA_XML_FILE_NAME_DEFAULT;

    private SbtClientResourcesConstants() {
    }
}
