package com.valmerel.droid.argo.sdk.internal.prefs.impl;

import app.text.StringOps;

import android.os.Environment;

import com.valmerel.iclc.utils.io.StreamUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageTxtFile {

    public static final String HIDDEN_DIR_NAME_PREFIX = ".";

    private final String relFilePath;

    /**
     * 
     * @param dirName
     *            name of directory to use inside external storage dir. Will be created as hidden directory (with name prefix '.')
     * @param fileName
     *            name of file. Make sure this element is unique enough to avoid conflicts with other data files.
     * @throws IllegalArgumentException
     *             on directory or file name param is null or empty
     */
    public StorageTxtFile(String dirName, String fileName) throws IllegalArgumentException {

        this(dirName, true, fileName);
    }

    /**
     * 
     * @param dirName
     *            name of directory to use inside external storage dir
     * @param createDirAsHiddden
     *            if set to true, a hidden directory will be created as dirName and as such file. As all files stored inside the
     *            external storage will then not be shown.
     * @param fileName
     *            name of file. Make sure this element is unique enough to avoid conflicts with other data files.
     * @throws IllegalArgumentException
     *             on directory or file name param is null or empty
     */
    public StorageTxtFile(String dirName, boolean createDirAsHiddden, String fileName) throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(dirName);
        ArgUtils.assertStringNotEmpty(fileName);

        final StringBuilder relPathBuilder = new StringBuilder();

        if (createDirAsHiddden) {

            relPathBuilder.append(HIDDEN_DIR_NAME_PREFIX);
        }

        relPathBuilder.append(dirName);

        relFilePath = StringOps.appendTwoStrings(relPathBuilder, File.separator, fileName);
    }

    private File getFile() {

        final File externalSdcardFile = Environment.getExternalStorageDirectory();

        final File settingsFile = new File(externalSdcardFile, relFilePath);

        return settingsFile;
    }

    public boolean canReadStorage() {

        final String storageState = Environment.getExternalStorageState();

        final boolean readable = Environment.MEDIA_MOUNTED.equals(storageState)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState);

        return readable;
    }

    public boolean canWriteStorage() {

        final String storageState = Environment.getExternalStorageState();

        final boolean writable = Environment.MEDIA_MOUNTED.equals(storageState);

        return writable;
    }

    /**
     * Deletes the file and afterwards its parent directory, if that is empty.
     * 
     * @throws IOException
     *             on storage not writable or file cannot be deleted
     */
    public void deleteFile() throws IOException {

        final File fileToSave = getFile();

        final boolean canWriteStorage = canWriteStorage();

        if (!canWriteStorage) {

            throw new IOException("External Storage not writable");
        }


        if(fileToSave.exists()) {

            final boolean deleted = fileToSave.delete();

            if (!deleted) {

                throw new IOException("failed to delete file: '" + fileToSave.getAbsolutePath() + "'");
            }
        }

        final File parentDir = fileToSave.getParentFile();

        if(parentDir.exists() && parentDir.isDirectory()) {

            final String [] fileCount = parentDir.list();

            if(fileCount != null && fileCount.length == 0) {

                parentDir.delete();
            }
        }
    }

    public boolean existsFile() {

        final File fileToSave = getFile();

        return fileToSave.isFile() && fileToSave.exists();
    }

    /**
     * 
     * @exception IOException
     *                on read errors
     */
    public String readFile() throws IOException {

        FileInputStream fileInStream = null;

        try {

            final File settingsFile = getFile();

            final boolean canReadStorage = canReadStorage();

            if (!canReadStorage) {

                throw new IOException("External Storage not readable");
            }

            if (!settingsFile.exists()) {

                throw new FileNotFoundException(settingsFile.getAbsolutePath());
            }

            try {

                fileInStream = new FileInputStream(settingsFile);

                final ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

                StreamUtils.copy(fileInStream, byteBuffer);

                final String dataString = byteBuffer.toString();

                return dataString;
            }
            catch (RuntimeException e) {

                throw new IOException("read failed", e);
            }
        }
        finally {

            StreamUtils.closeSafe(fileInStream);
        }
    }

    /**
     * 
     * @param data
     *            string to write into file. An preformatted (human readable data) is good idea, this class will not support any
     *            formatting.
     * 
     * @throws IllegalArgumentException
     *             if data is null
     * @throws IOException
     *             on storage not writable, parent directory cannot be created or write errors
     */
    public void saveFile(String data) throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(data);

        final File fileToSave = getFile();

        final boolean canWriteStorage = canWriteStorage();

        if (!canWriteStorage) {

            throw new IOException("External Storage not writable");
        }

        final File parentFolder = fileToSave.getParentFile();

        if (!parentFolder.exists()) {

            final boolean mkdirSuccess = parentFolder.mkdirs();

            if (!mkdirSuccess) {

                throw new IOException("failed to prepare parent directory for file: '" + fileToSave.getAbsolutePath() + "'");
            }
        }

        try (FileOutputStream fileOutStream = new FileOutputStream(fileToSave)) {

            fileOutStream.write(data.getBytes());
            fileOutStream.flush();
        }
    }
}
