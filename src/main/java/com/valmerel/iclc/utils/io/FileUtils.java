package com.valmerel.iclc.utils.io;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static file-system helpers. Most methods rethrow unchecked failures as IOException, so callers
 * handle one checked type.
 */
public final class FileUtils {

    /**
     * Deletes all data (files and/or directories) located within the directory specified
     * by path. In detail: traverses folder-structure strating from given path and deletes
     * all items (files and folder) below that path. The directory specified by given
     * path is not deleted.
     * 
     * @param path is file system path pointing to a directory
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void clearDirectory(String path) throws IllegalArgumentException, IOException {

        ArgUtils.assertStringNotEmpty(path);
        clearDirectory(new File(path));
    }

    /**
     * Deletes all data (files and/or directories) located within the directory specified
     * by path. In detail: traverses folder-structure strating from given path and deletes
     * all items (files and folder) below that path. The directory specified by given
     * path is not deleted.
     * 
     * @param directory is file system path pointing to a directory
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void clearDirectory(File directory)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(directory);
        try {
            if (!isExistingDirectory(directory)) {
                throw new FileNotFoundException("directory not found: '" +
                    directory.getAbsolutePath() + "'");
            }
            boolean success = false;
            // Subdirectories are emptied before deletion, since File.delete fails on a non-empty
            // directory. If listFiles returns null, the NullPointerException surfaces as
            // IOException.
            for (File file : directory.listFiles()) {
                if (file.isDirectory()) {
                    clearDirectory(file);
                }
                success = file.delete();
                // A failed delete is accepted when the item is already gone, e.g. removed by
                // another process.
                if (!success && file.exists()) {
                    throw new IOException("failed to delete: '" + file.getAbsolutePath() +
                        "'");
                }
            }
        } catch (IOException exc) {
            throw exc;
        } catch (RuntimeException exc) {
            throw new IOException(exc);
        }
    }

    /**
     * Convenience method for: writes binary data to a file.
     * 
     * @param file defines the path and file-name that the bytes below byte-array should
     * be data written to
     * @param bytes an array of bytes to be written into a file
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void saveInFile(File file, byte[] bytes)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(bytes);
        // The stream is closed only on success. A ByteArrayInputStream holds no system resource,
        // so leaving it open on failure has no effect.
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        saveInFile(file, in);
        StreamUtils.closeSafe(in);
    }

    /**
     * Convenience method for: writes data from input-stream to a file.
     * 
     * @param file defines the path and file-name that the data, read from the
     * input-stream, should be written to
     * @param in data-source for saving into file
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void saveInFile(File file, InputStream in)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(file);
        ArgUtils.assertNotNull(in);
        // Creates parent directories and an empty file and checks writability first, so failures
        // name the path before any stream is opened.
        prepareFileWrite(file);
        FileOutputStream out = null;
        try {
            // false truncates existing content instead of appending.
            out = new FileOutputStream(file, false);
            StreamUtils.copy(in, out);
            out.flush();
        } catch (IOException exc) {
            throw exc;
        } catch (RuntimeException exc) {
            throw new IOException(exc);
        } finally {
            StreamUtils.closeSafe(out);
        }
    }

    /** no instance allowed */
    private FileUtils() {

        /* dummy */
        ;
    }

    /**
     * Copies all data from source file to destination file.
     * 
     * @param source is the file to be copied
     * @param destination is the file to copy the source's data to
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void copyFile(File source, File destination)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(source);
        ArgUtils.assertNotNull(destination);
        // Rejects copying a file onto itself, which would truncate the source before reading it.
        // equals compares abstract paths, so two spellings of the same file both pass.
        if (source.equals(destination)) {
            throw new IOException("source and destination are equal");
        }
        if (!isExistingFile(source)) {
            throw new FileNotFoundException("source file not found: '" +
                source.getAbsolutePath() + "'");
        }
        try {
            // Wrapped so the message names the destination while keeping the original cause.
            prepareFileWrite(destination);
        } catch (IOException exc) {
            throw new IOException("failed to prepare destination file: '" +
                destination.getAbsolutePath() + "'", exc);
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(destination);
            StreamUtils.copy(in, out);
        } catch (IOException exc) {
            throw exc;
        } catch (RuntimeException exc) {
            throw new IOException(exc);
        } finally {
            // closeSafe accepts null, so this also covers the case where opening either stream
            // failed.
            StreamUtils.closeSafe(in);
            StreamUtils.closeSafe(out);
        }
    }

    /**
     * Creates given directory and it's parents, too.
     * 
     * @param directory defines the directory to be created
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void createDirectory(File directory)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(directory);
        // An already existing directory is not an error.
        if (isExistingDirectory(directory)) {
            return;
        }
        try {
            boolean success = directory.mkdirs();
            // mkdirs returns false when the directory appeared meanwhile. Only a path that is
            // still not a directory counts as failure, including one that exists as a file.
            if (!success && !isExistingDirectory(directory)) {
                throw new IOException("failed to create directory: '" +
                    directory.getAbsolutePath() + "'");
            }
        } catch (RuntimeException exc) {
            throw new IOException(exc);
        }
    }

    /**
     * Retrieves the name of the file given by path.
     * 
     * @param path is a valid path pointing to an existing file on the file system
     * @return the name of the file given by <code>path</code>; null if <code>path</code>
     * does not point to a file on the file system
     * @throws IllegalArgumentException
     */
    public static String getFileName(String path) throws IllegalArgumentException {

        ArgUtils.assertNotNull(path);
        final File file = new File(path);
        // Returns null for directories and missing paths alike.
        if (!file.isFile()) {
            return null;
        }
        return file.getName();
    }

    /**
     * Verifies, that the given file
     * <ul>
     * <li>exists and</li>
     * <li>is a directory</li>
     * </ul>
     * .
     * 
     * @param directory is the file-system path to be tested
     * @return true, if path points to an existing directory, else false is returned
     * @throws IllegalArgumentException
     */
    public static boolean isExistingDirectory(File directory)
        throws IllegalArgumentException {

        ArgUtils.assertNotNull(directory);
        if (!directory.exists()) {
            return false;
        }
        return directory.isDirectory();
    }

    /**
     * Verifies, that the given file
     * <ul>
     * <li>exists and</li>
     * <li>is a file</li>
     * </ul>
     * .
     * 
     * @param file is the file-system path to be tested
     * @return true, if path points to an existing file, else false is returned
     * @throws IllegalArgumentException
     */
    public static boolean isExistingFile(File file) throws IllegalArgumentException {

        ArgUtils.assertNotNull(file);
        if (!file.exists()) {
            return false;
        }
        return file.isFile();
    }

    /**
     * Loads given file's data.
     * 
     * @param file locates the file to get loaded
     * @return the file's loaded data as byte array
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static byte[] loadFile(File file) throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(file);
        if (!isExistingFile(file)) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copy(in, out);
            return out.toByteArray();
        } catch (IOException exc) {
            throw exc;
        } catch (Exception exc) {
            throw new IOException("failed", exc);
        } finally {
            StreamUtils.closeSafe(in);
        }
    }

    /**
     * Loads given resource's data.
     * <ul>
     * <li>input stream is closed explicitly</li>
     * </ul>
     * 
     * @param cld ClassLoader that resource is located by
     * @param path identifies path pointing to requested resource
     * @return the resource's loaded data as byte array
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static byte[] loadFileFromResources(ClassLoader cld, String path)
        throws IllegalArgumentException, IOException {

        InputStream in = null;

        ArgUtils.assertStringNotEmpty(path);
        try {
            ArgUtils.assertNotNull(cld);
            in = cld.getResourceAsStream(path);
            if (in == null) {
                throw new FileNotFoundException("resource not found: '" + path + "'");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copy(in, out);
            return out.toByteArray();
        } finally {
            StreamUtils.closeSafe(in);
        }
    }

    /**
     * Matches the supplied path or file name with the specified filter as file extension.
     * Asterisk (*) is supported (e. g. *.txt or *.* or *.a*) by this rudimentary
     * matching.
     * 
     * @param pathOrFileName must not be null.
     * @param filter must not be null.
     * @return true, if pathOrFileName matches the specified filter, otherwise false.
     * @throws IllegalArgumentException
     */
    public static boolean matchFileExtension(String pathOrFileName, String filter)
        throws IllegalArgumentException {

        ArgUtils.assertNotNull(pathOrFileName);
        ArgUtils.assertStringNotEmpty(filter);
        // Converts the filter to a regex: *.txt becomes .*\.txt. String.matches needs a full,
        // case-sensitive match, so a.txt.bak and A.TXT fail. Only . and * are translated.
        String norm_filter = filter.replace(".", "\\.").replace("*", ".*");
        return pathOrFileName.matches(norm_filter);
    }

    /**
     * Guarantees that the file denoted by given path is ready for writing.
     * 
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void prepareFileWrite(File path)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(path);
        // A missing file is created empty, because canWrite below is false for a nonexistent path.
        if (!path.exists()) {
            File parent = path.getParentFile();
            // A bare relative name has no parent and is created in the working directory.
            if (parent != null) {
                try {
                    createDirectory(parent);
                } catch (IOException exc) {
                    throw new IOException("failed to prepare parent directory for file: '" +
                        path.getAbsolutePath() + "'", exc);
                }
            }
            boolean success = path.createNewFile();
            // createNewFile returns false if the file appeared meanwhile, and that counts as
            // success.
            if (!success && !path.exists()) {
                throw new IOException("failed to create file: '" + path.getAbsolutePath() + "'");
            }
        } else if (path.isDirectory()) {
            throw new IOException("failed to create file, path already exists as directoy: '" +
                path.getAbsolutePath() + "'");
        }
        // Applies to both newly created and existing files.
        if (!path.canWrite()) {
            throw new IOException("write protected: '" + path.getAbsolutePath() + "'");
        }
    }
}
