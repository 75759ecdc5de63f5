package com.solravex.tesalocklibrary;

/**
 * A firmware folder or file found in the update directory, with the version taken from its name.
 */
public final class FileDescription {
    private final String name;
    private final String filePath;
    private final String version;

    public FileDescription(String name, String filePath, String version) {
        this.name = name;
        this.filePath = filePath;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The authentication code the lock checks before it takes this firmware: the version the
     * file was published under.
     */
    public String getAuthCode() {
        return version;
    }
}
