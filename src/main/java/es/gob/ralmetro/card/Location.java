package es.gob.ralmetro.card;

import java.util.ArrayList;
import java.util.List;

/**
 * The location of a file on the card: its path as hexadecimal file identifiers from the master
 * file (for example "3F0060604004"), one identifier of four digits after another.
 */
public final class Location {

    private final List<byte[]> fileIds = new ArrayList<>();

    public Location(final String path) {
        if (path == null || path.length() == 0 || path.length() % 4 != 0) {
            throw new IllegalArgumentException("Not a card path: " + path);
        }
        for (int i = 0; i < path.length(); i += 4) {
            final int fid = Integer.parseInt(path.substring(i, i + 4), 16);
            fileIds.add(new byte[] {(byte) (fid >> 8), (byte) fid});
        }
    }

    /** The file identifiers from the master file down to the file. */
    public List<byte[]> getFileIds() {
        return fileIds;
    }
}
