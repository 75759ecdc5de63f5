/*
 * Reads a "version.props" file from the class path and exposes its values. The instance is
 * unusable until load succeeds; every getter calls assertReady first and throws
 * IllegalStateException before that. load builds an absolute resource path from a folder, opens it
 * through this class, and parses it with java.util.Properties. The static makeReleaseVersion works
 * on any version string and needs no loaded state.
 */
package com.valmerel.iclc.utils;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class VersionPropsInfo {

    /**
     * Keys looked up in the loaded file; each getter reads one and trims its value.
     */
    public static final String KEY_ARTIFACT_ID = "artifactID";
    public static final String KEY_ARTIFACT_VERSION = "version";
    public static final String KEY_BUILD_NUMBER = "build";
    public static final String KEY_GROUP_ID = "groupID";

    public static final String VERSION_PROPS_FILE_NAME = "version.props";

    private static final String RES_PATH_SEPARATOR = "/";

    private static final String SNAPSHOT_VERSION_SUFFIX = "-SNAPSHOT";

    /**
     * Generates a release-version name from a development-version name. Removes the
     * development suffix ("-SNAPSHOT") from a version string.
     * 
     * @param devtimeVersion the development version, may be null
     * @return the release version; an empty string if the given version is null
     */
    public static String makeReleaseVersion(String devtimeVersion) {

        // Null input yields an empty string rather than null.
        String releaseVersion = "";
        if (devtimeVersion != null) {
            // replace removes every occurrence, not just a trailing one, e.g. "1.2-SNAPSHOT"
            // becomes "1.2".
            releaseVersion = devtimeVersion.replace(SNAPSHOT_VERSION_SUFFIX, "");
        }
        return releaseVersion;
    }

    /**
     * Stays null until load succeeds in opening the resource; isReady and assertReady test exactly
     * this.
     */
    private Properties props = null;

    public final void assertReady() {

        if (props == null) {
            throw new IllegalStateException("not initialized yet");
        }
    }

    public Properties getAll() throws IllegalStateException {

        assertReady();
        // A clone is returned so callers changing the result do not alter the loaded table.
        return (Properties) props.clone();
    }

    public String getArtifactId() throws IllegalStateException {

        assertReady();
        String value = props.getProperty(KEY_ARTIFACT_ID);
        // A missing key returns null; otherwise surrounding whitespace is removed.
        return (value != null) ? (value.trim()) : (value);
    }

    public String getArtifactVersion() throws IllegalStateException {

        assertReady();
        String value = props.getProperty(KEY_ARTIFACT_VERSION);
        return (value != null) ? (value.trim()) : (value);
    }

    public String getBuildNumber() throws IllegalStateException {

        assertReady();
        String value = props.getProperty(KEY_BUILD_NUMBER);
        return (value != null) ? (value.trim()) : (value);
    }

    public String getGroupId() throws IllegalStateException {

        assertReady();
        String value = props.getProperty(KEY_GROUP_ID);
        return (value != null) ? (value.trim()) : (value);
    }

    public boolean isReady() {

        return props != null;
    }

    /**
     *
     * @param path is loaded from folder specified by the path and must be relative to
     * class-root
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public void load(String path) throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(path);

        StringBuilder buffer = new StringBuilder();
        // The folder is wrapped in slashes, e.g. "config" gives "/config/version.props", "/a/"
        // stays "/a/", and "" gives "/version.props".
        if (path.length() != 0) {
            if (!path.startsWith(RES_PATH_SEPARATOR)) {
                buffer.append(RES_PATH_SEPARATOR);
            }
            buffer.append(path);
            if (!path.endsWith(RES_PATH_SEPARATOR)) {
                buffer.append(RES_PATH_SEPARATOR);
            }
        } else {
            buffer.append(RES_PATH_SEPARATOR);
        }
        buffer.append(VERSION_PROPS_FILE_NAME);

        String resourcePath = buffer.toString();
        // The leading slash makes Class.getResourceAsStream resolve from the class-path root
        // instead of this class's package.
        InputStream source = VersionPropsInfo.class.getResourceAsStream(resourcePath);
        if (source == null) {
            throw new FileNotFoundException("resource: '" + resourcePath + "'");
        }

        props = new Properties();
        try {
            props.load(source);
        } finally {
            // Closed in finally so the stream is released even when parsing throws.
            source.close();
        }
    }
}
