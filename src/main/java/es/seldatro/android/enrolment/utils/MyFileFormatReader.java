package es.seldatro.android.enrolment.utils;

import jj2000.j2k.fileformat.reader.FileFormatReader;
import jj2000.j2k.io.RandomAccessIO;

/**
 * JJ2000's JP2 file-format reader, telling whether the stream was a JP2 container or a raw
 * codestream.
 */
public class MyFileFormatReader extends FileFormatReader {

    public MyFileFormatReader(RandomAccessIO in) {
        super(in);
    }

    public boolean isJP2FFUsed() {
        return JP2FFUsed;
    }
}
