/*
 * getImage selects each tile of the source in turn and, for each tile, ORs the three chosen
 * components into one int per pixel at bit offsets 16, 8 and 0. It then sets the alpha byte and
 * builds an ARGB_8888 Bitmap.
 */
package es.seldatro.android.enrolment.utils;

import android.graphics.Bitmap;

import jj2000.j2k.image.BlkImgDataSrc;
import jj2000.j2k.image.Coord;
import jj2000.j2k.image.DataBlkInt;

/**
 * Writes three components of a decoded JPEG 2000 image (red, green, blue) into an ARGB Bitmap,
 * tile by tile, undoing the level shift and scaling each component to 8 bits. An image with a
 * single component is written as grey.
 */
public class ImgStreamWriter {
    private final BlkImgDataSrc src;
    private final int[] comps;

    public ImgStreamWriter(BlkImgDataSrc src, int red, int green, int blue) {
        this.src = src;
        // With fewer than three components the red index is used for all three channels, so a
        // source with exactly two components also comes out grey.
        this.comps = src.getNumComps() >= 3 ? new int[]{red, green, blue} : new int[]{red, red, red};
    }

    public Bitmap getImage() {
        int width = src.getImgWidth();
        int height = src.getImgHeight();
        // The array starts at zero, so OR-ing each channel into its own byte builds up the pixel.
        int[] pixels = new int[width * height];
        Coord tiles = src.getNumTiles(null);
        for (int ty = 0; ty < tiles.y; ty++) {
            for (int tx = 0; tx < tiles.x; tx++) {
                src.setTile(tx, ty);
                for (int k = 0; k < 3; k++) {
                    writeComponent(pixels, width, height, comps[k], 16 - 8 * k);
                }
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            // Sets the alpha byte to fully opaque.
            pixels[i] |= 0xFF000000;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private void writeComponent(int[] pixels, int width, int height, int c, int shift) {
        int tileIdx = src.getTileIdx();
        DataBlkInt blk = new DataBlkInt(0, 0, src.getTileCompWidth(tileIdx, c), src.getTileCompHeight(tileIdx, c));
        blk = (DataBlkInt) src.getInternCompData(blk, c);
        int fixedPoint = src.getFixedPoint(c);
        int bits = src.getNomRangeBits(c);
        // For 8 bits, levelShift is 128 and max is 255, so a sample of -128 maps to 0 and a sample
        // of 127 maps to 255.
        int levelShift = 1 << (bits - 1);
        int max = (1 << bits) - 1;
        int x0 = src.getCompULX(c) - src.getImgULX();
        int y0 = src.getCompULY(c) - src.getImgULY();
        for (int y = 0; y < blk.h; y++) {
            for (int x = 0; x < blk.w; x++) {
                int px = x0 + x, py = y0 + y;
                // Samples that fall outside the image bounds are skipped.
                if (px < 0 || py < 0 || px >= width || py >= height) continue;
                int v = (blk.data[blk.offset + y * blk.scanw + x] >> fixedPoint) + levelShift;
                v = v < 0 ? 0 : (v > max ? max : v);
                // Rescales other bit depths to 0..255; for 12 bits, a value of 2048 becomes
                // 2048*255/4095 = 127.
                if (bits != 8) v = v * 255 / max;
                pixels[py * width + px] |= v << shift;
            }
        }
    }
}
