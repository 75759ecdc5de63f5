package com.valmerel.csr.model.ifb;

import com.valmerel.csr.cmd.Exceptions.IfbRawFileException;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Parses an IFB raw file made of comment lines that start with '#' and base-64 data lines. The
 * decoded bytes of all data lines are joined in file order.
 */
public class CsrIfbRawFile {

    private String _fileString;
    private IBase64 _base64;
    private static final String CommentLinePrefix = "#";

    private ArrayList<String> _comments = new ArrayList();
    private ArrayList<Byte> _rawIfbData = new ArrayList<Byte>();

    /**
     * Initializes a new instance of the CsrIfbRawFile from the raw file data stream.
     * This constructor parses the raw file data, splitting it into its various
     * components.
     *
     * @param encodedFileData A file stream containing the IFB raw file data to be
     * parsed.
     * @param base64 An implementation os the base-64 algorithm to decode the
     * binary stream.
     */
    public CsrIfbRawFile(
            byte[] encodedFileData,
            IBase64 base64)
            throws IfbRawFileException {

        // The bytes are always read as UTF-8, whatever the platform default charset is.
        _fileString = new String(encodedFileData, Charset.forName("UTF-8"));
        _base64 = base64;

        // Parsing runs in the constructor, so every constructed instance is already parsed. Empty
        // input throws here instead of producing an empty object.
        this.decode();
    }

    /**
     * Internal routine to convert a byte array list to a byte array.
     *
     * @param list The list of byte to be convert.
     * @return The byte array representation of the given byte array list.
     */
    private static byte[] convertByteListToByte(ArrayList<Byte> list) {
        // A List<Byte> cannot become a primitive byte[] directly, so each element is unboxed one
        // at a time.
        byte[] myBytes = new byte[list.size()];

        for (int i = 0; i < list.size(); i++) {
            myBytes[i] = (byte) list.get(i);
        }

        return myBytes;
    }

    /**
     * Routine to decode the raw file into its constituent parts
     * (comment lines and base-64 encoded raw IFB data):
     */
    private void decode() throws IfbRawFileException {

        // A zero-length byte array gives an empty string and is rejected. A file with only blank
        // lines passes this check and yields no comments and no data.
        if (_fileString == null || _fileString.length() == 0) {
            throw new IfbRawFileException("stream is empty");
        }

        //Parse the file line by line:
        for (String line : _fileString.split("\\r\\n|\\r|\\n")) {

            // Ignore empty lines:
            if (line.length() == 0) {
                // Blank lines are skipped so they are never passed to the base-64 decoder.
                continue;
            }

            // A line counts as a comment only if '#' is its first character. A line with spaces
            // before '#' is treated as data.
            if (isCommentLine(line)) {
                //comment line found: remove the initial comment line character and store the string:
                line = line.substring(1).trim();
                // The text is stored without the '#' and without surrounding whitespace. A line
                // holding only '#' stores an empty string.
                _comments.add(line);
            } else {
                //encoded IFB raw data: decode the line and store the result into the raw file buffer:
                byte[]decodedLine = _base64.decode(line);

                // Each line's bytes are appended with no separator, so the result is all the data
                // lines' decoded bytes back to back.
                for (byte b: decodedLine) {
                    _rawIfbData.add(b);
                }

            }
        }
    }

    /**
     * Internal routine to verify if the given line is a comment line.
     *
     * @param line The line to be verified.
     * @return true if the line is a comment line, otherwise false.
     */
    private boolean isCommentLine(String line) {
        // Empty lines are never comment lines.
        if (line.length() < 1) {
            return false;
        }

        return line.startsWith(CommentLinePrefix);
    }

    /**
     * Method used to get the file comments (if any), contained within the input
     * internal array file.
     *
     * @return Array of Strings representing the parsed comment text.
     */
    public ArrayList<String> getComments() {
        // Returns the internal list itself, so changes made by a caller show up in later calls.
        return this._comments;
    }

    /**
     * Method used to access the RawIfbData contained within the parsed file.
     *
     * @return The binary IFB raw data.
     */
    public byte[] getRawIfbData() {
        // Builds a new array on every call, so a caller may change the result without affecting
        // this object.
        return CsrIfbRawFile.convertByteListToByte(_rawIfbData);
    }

}
