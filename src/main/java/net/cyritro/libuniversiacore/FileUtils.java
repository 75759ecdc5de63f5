/*
 * Static file helpers; copyFile streams the source into the destination, creating or truncating
 * it.
 */
package net.cyritro.libuniversiacore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Clase para operar con ficheros
 */
public class FileUtils {

    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Copies in 1024-byte chunks until read returns -1; the nested finally blocks
                // close the output first, then the input, even when an exception occurs.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
