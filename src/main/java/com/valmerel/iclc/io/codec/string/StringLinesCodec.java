/*
 * Turns a list of strings into text bytes, with a line separator after each string, and splits
 * text bytes back into lines. Encoding writes through a buffered writer in the configured charset,
 * using the chosen separator if one was given and BufferedWriter.newLine otherwise. Decoding uses
 * BufferedReader.readLine, which splits on \n, \r or \r\n whatever separator was configured and
 * drops the separators, so a trailing separator gives no empty final line.
 */
package com.valmerel.iclc.io.codec.string;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.io.StreamUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringLinesCodec implements ISimpleDataCodec<List<String>>
{
	/**
	 * The only separators a caller may choose; readLine splits on these same three, so encoded
	 * lines decode back unchanged as long as no line itself contains one.
	 */
	private static final String[] VALID_LINE_SEPARATORS = new String[] { "\n", "\r", "\r\n" };

	
	private final Charset charset;
	/**
	 * Null means encode uses the platform line separator through newLine.
	 */
	private final String lineSeparator;


	
	public StringLinesCodec(Charset charset) throws IllegalArgumentException
	{
		this(charset, null);
	}



	public StringLinesCodec(Charset charset, String lineSeparator) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(charset);
		
		this.charset = charset;
		this.lineSeparator = lineSeparator;

		if (lineSeparator != null) {
			// Any other string, including an empty one, is rejected.
			if (!Arrays.asList(VALID_LINE_SEPARATORS).contains(lineSeparator)) {
				throw new IllegalArgumentException("invalid line separator: " + lineSeparator); //$NON-NLS-1$
			}
		}
	}

	@Override
	public byte[] encode(List<String> lines) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(lines);
		
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final OutputStreamWriter osw = new OutputStreamWriter(baos, this.charset);
		final BufferedWriter bw = new BufferedWriter(osw);

		try {
			for (final String line : lines) {
				bw.write(line);
				if (this.lineSeparator == null) {
					// newLine writes the system line.separator value, so the output then depends
					// on the platform.
					bw.newLine();
				}
				else {
					bw.write(this.lineSeparator);
				}
			}
			
			// Closing the buffered writer flushes its buffer and the charset encoder into baos;
			// reading baos before this could return missing bytes.
			bw.close();
			osw.close();

			final byte[] data = baos.toByteArray();
			baos.close();
			
			return data;
		}
		catch(IOException e) {
			throw new CodecException("internal error", e); //$NON-NLS-1$
		}
	}



	@Override
	public List<String> decode(IBytes data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);

		return decode(data.toArray());
	}



	@Override
	public List<String> decode(byte[] data) throws IllegalArgumentException, CodecException
	{
		ArgUtils.assertNotNull(data);
		
		// Empty input makes the first readLine return null, so the result is an empty list.
		final ArrayList<String> lines = new ArrayList<String>();

		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		try {
			is = new ByteArrayInputStream(data);
			isr = new InputStreamReader(is, this.charset);
			br = new BufferedReader(isr);
			
			// Each readLine drops the terminator; for example, "a\r\nb\n" gives [a, b] and
			// "a\n\nb" gives [a, "", b].
			String line = br.readLine();
			while(line != null) {
				lines.add(line);
				line = br.readLine();
			}

			return lines;
		}
		catch(Exception e) {
			// InputStreamReader replaces malformed bytes rather than failing, so bad input does
			// not land here for that reason.
			throw new CodecException("internal error", e); //$NON-NLS-1$
		}
		finally {
			// Runs whether the lines were returned or an exception was wrapped, closing the
			// outermost reader first.
			StreamUtils.closeSafe(br);
			StreamUtils.closeSafe(isr);
			StreamUtils.closeSafe(is);
		}
	}
}
