package es.seldatro.android.enrolment.utils;

import android.graphics.Bitmap;

import colorspace.ColorSpace;
import colorspace.ColorSpaceException;

import icc.ICCProfileException;

import java.io.IOException;
import java.io.InputStream;

import jj2000.j2k.codestream.HeaderInfo;
import jj2000.j2k.codestream.reader.BitstreamReaderAgent;
import jj2000.j2k.codestream.reader.HeaderDecoder;
import jj2000.j2k.decoder.Decoder;
import jj2000.j2k.decoder.DecoderSpecs;
import jj2000.j2k.image.BlkImgDataSrc;
import jj2000.j2k.image.ImgDataConverter;
import jj2000.j2k.image.invcomptransf.InvCompTransf;
import jj2000.j2k.util.ISRandomAccessIO;
import jj2000.j2k.util.ParameterList;
import jj2000.j2k.wavelet.synthesis.InverseWT;

/**
 * Exposes an API to take an {@link InputStream} with a JPEG2000 encoded content and transform it
 * into a standard, uncompressed {@link android.graphics.Bitmap}.
 */
public class J2kStreamDecoder {

    /**
     * Decodes the JPEG2000 content of the stream into a Bitmap.
     */
    public Bitmap decode(InputStream stream) throws IOException, ColorSpaceException, ICCProfileException {
        ISRandomAccessIO in;
        ParameterList pl;
        String[][] param;
        ParameterList defpl;

        in = new ISRandomAccessIO(stream);

        // Get the parameters
        pl = new ParameterList();
        // Get default parameters
        param = Decoder.getAllParameters();
        int i;
        // Copies each parameter's default (column 3) under its name (column 0), skipping entries
        // that have no default. Going backwards lets an earlier duplicate name overwrite a later
        // one.
        for (i = param.length - 1; i >= 0; i--) {
            if (param[i][3] != null) {
                pl.put(param[i][0], param[i][3]);
            }
        }
        defpl = pl;
        // The new list is layered over defpl, so lookups fall back to the defaults gathered above.
        pl = new ParameterList(defpl);

        // Get the file format
        MyFileFormatReader ff = new MyFileFormatReader(in);
        ff.readFileFormat();

        // A raw codestream is decoded from the current position. A JP2 container is first moved to
        // its first codestream.
        if (ff.isJP2FFUsed()) {
            // If a JP2 file format was read then set the code stream
            // position to the first code stream
            in.seek(ff.getFirstCodeStreamPos());
        }

        // Now we have a code stream to decode
        // Read main header
        HeaderInfo hi = new HeaderInfo();
        // This reads the main header from the current position of in, so it must come after the
        // seek above.
        HeaderDecoder hd = new HeaderDecoder(in, pl, hi);


        // Get the decoder specifications
        DecoderSpecs decSpec = hd.getDecoderSpecs();

        // The original number of bits for all the components, as an array

        int nComp = hd.getNumComps();
        int comp;
        // Original bit depth of each component, passed to the dequantizer and to the inverse
        // component transform.
        int[] depth = new int[nComp];

        for (comp = 0; comp < nComp; comp++) {
            depth[comp] = hd.getOriginalBitDepth(comp);
        }

        // Instantiate BitstreamReaderAgent.
        BitstreamReaderAgent breader = BitstreamReaderAgent.createInstance(in, hd, pl, decSpec,
                pl.getBooleanParameter("cdstr_info"),
                hi);

        // The entropy decoder, the ROI de-scaler and the dequantizer
        // followed by the inverse wavelet transform

        InverseWT invWT = InverseWT.createInstance(hd.createDequantizer(hd.createROIDeScaler(hd.createEntropyDecoder(breader,
                pl), pl, decSpec), depth, decSpec), decSpec);

        // Decodes at the resolution level reported by the bitstream reader.
        invWT.setImgResLevel(breader.getImgRes());

        // The data converter, that return values to their original bit-depth/type
        // and sign
        ImgDataConverter converter = new ImgDataConverter(invWT, 0);

        // The inverse intra component transform

        BlkImgDataSrc channel = new InvCompTransf(converter, decSpec, depth, pl);

        BlkImgDataSrc color;

        // The color space mapping -> for RGB output image
        if (ff.isJP2FFUsed() && pl.getParameter("nocolorspace").equals("off")) {

            // The colour mapping chain runs only for JP2 files with "nocolorspace" set to "off".
            // Each stage wraps the output of the one before it.
            ColorSpace csMap = new ColorSpace(in, hd, pl);

            // Color channel definition mapping
            color = hd.createChannelDefinitionMapper(channel, csMap);

            // Resampling of color channels
            color = hd.createResampler(color, csMap);

            // Palette mapping
            color = hd.createPalettizedColorSpaceMapper(color, csMap);

            // Color space mapping
            color = hd.createColorSpaceMapper(color, csMap);

        } // end if
        else {
            color = channel;
        }

        /*** If a color mapped source was created, use it. Otherwise use ***/
        /*** the inverse component transform output                      ***/
        channel = (color != null) ? color : channel;

        // Components 0, 1 and 2 are handed to the writer in that order.
        ImgStreamWriter imgw = new ImgStreamWriter(channel, 0, 1, 2);
        return imgw.getImage();
    }
}
