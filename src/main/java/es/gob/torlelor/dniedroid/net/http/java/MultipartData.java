package es.gob.torlelor.dniedroid.net.http.java;

import android.content.Context;
import android.net.Uri;

import es.gob.torlelor.dniedroid.net.tool.ToolBox;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** 
 * MultipartData
 * Objeto que permite la creación de 
 * datos multipart para la transmisión
 * de información POST.
 */
public class MultipartData {

	private final String boundary;
	private final ByteArrayOutputStream buffer;
	/**
	 * Encodes boundaries, headers, field names and String values. File and Uri content is copied
	 * as raw bytes.
	 */
	private final Charset charset;

	/**
	 * Objeto de datos multipart usando un <code>boundary</code>
	 * aleatorio y encoding UTF-8.
	 */
	public MultipartData() {
		this(StandardCharsets.UTF_8, null);
	}

	/**
	 * Objeto de datos multipart usando un <code>boundary</code>
	 * aleatorio.
	 * @param charset {@link Charset} Encoding a usar.
	 */
	public MultipartData(final Charset charset) {
		this(charset, null);
	}

	/**
	 * Crea un nuevo objeto de datos multipart usando el CharSet
	 * especificado.
	 * @param charset  {@link Charset} Encoding usado para codificar nombres de
	 *                              campos en los contenidos de datos multipart.
	 * @param customBoundary {@link String} Con valor null se usará un <code>boundary</code>
	 *                                       aleatorio.
	 */
	public MultipartData(final Charset charset, final String customBoundary) {
		// The random boundary is 27 dashes plus the first 9 characters of a UUID string (8 hex
		// digits and a hyphen), 36 characters in all. A custom boundary must not appear in any
		// part's content.
		this.boundary = customBoundary != null? customBoundary
				: "---------------------------" + UUID.randomUUID().toString().substring(0, 9);
		buffer = new java.io.ByteArrayOutputStream();
		this.charset = charset;
	}

	/**
	 * Añade un archivo al cuerpo del mensaje.
	 * @throws IOException Si ocurre algún error al generar multipart data.
	 */
	@SuppressWarnings("java:S112")
	public void addPart(
			final String fieldName,
			final File file) throws IOException {
		ToolBox.notNull(fieldName, file);
		
		// Each part is written as a "--boundary" line, its headers, a blank line, the content and
		// a CRLF. Parts appear in the order they are added.
		buffer.write(("--" + boundary + "\r\n").getBytes(charset));
		buffer.write(("Content-Disposition: form-data; name=\"" + fieldName + "\";filename=\""
				+ file.getName() + "\"\r\n").getBytes(charset));
		final String contentType = URLConnection.guessContentTypeFromName(file.getName());
		buffer.write(("Content-Type: " + (contentType != null ? contentType : "application/octet-stream")
				+ "\r\n").getBytes(charset));
		buffer.write("\r\n".getBytes(charset));
		FileInputStream input = new FileInputStream(file);
		// The whole file is read into memory before the request is sent.
		buffer.write(ToolBox.streamToByteArray(input));
		buffer.write("\r\n".getBytes(charset));
	}

	/**
	 * Añade un recurso desde un Uri al cuerpo del mensaje.
	 * @throws IOException Si ocurre algún error al generar multipart data.
	 */
	public void addPart(
			final String fieldName,
			final Uri uri,
			final Context context) throws IOException {
		
		ToolBox.notNull(fieldName, uri, context);
		
		String filename = uri.getLastPathSegment();
		// Keeps only the text after the last '/'. For example, "docs/a.pdf" gives "a.pdf".
		if(filename != null && filename.contains("/")) {
			filename = filename.substring(filename.lastIndexOf('/') + 1);
		}
		
		buffer.write(("--" + boundary + "\r\n").getBytes(charset));
		buffer.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
				+ filename + "\"\r\n").getBytes(charset));
		buffer.write(("Content-Type: " + URLConnection.guessContentTypeFromName(filename)
				+ "\r\n").getBytes(charset));
		buffer.write("\r\n".getBytes(charset));
		InputStream inputStream;
		try {
			inputStream = context.getContentResolver().openInputStream(uri);
			byte[] bytes = ToolBox.streamToByteArray(inputStream);
			buffer.write(bytes);
			buffer.write("\r\n".getBytes(charset));
		}
		catch (IOException ex) {
			throw(ex);
		}
	}

	/**
	 * Agrega un valor al cuerpo del mensaje.
	 * @throws IOException Si ocurre algún error al generar multipart data.
	 */
	public void addPart(
			final String fieldName,
			final String value) throws IOException {
		ToolBox.notNull(fieldName, value);
		
		buffer.write(("--" + boundary + "\r\n").getBytes(charset));
		buffer.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"\r\n").getBytes(charset));
		buffer.write("\r\n".getBytes(charset));
		buffer.write(value.getBytes(charset));
		buffer.write("\r\n".getBytes(charset));
	}

	/**
	 * Finaliza el objeto de datos multipart y devuelve el contenido
	 * generado.
	 * @throws IOException Si ocurre algún error al generar multipart data.
	 */
	public byte[] finishData() throws IOException {
		// The closing "--boundary--" line ends the body. Closing a ByteArrayOutputStream has no
		// effect, so toByteArray still returns all the data.
		buffer.write(("--" + boundary + "--" + "\r\n").getBytes(charset));
		buffer.flush();
		buffer.close();
		return buffer.toByteArray();
	}

	/**
	 * Devuelve el <code>boundary</code> del multipart para ser usado en la
	 * propiedad 'ContentType' del mensaje POST.
	 */
	public String getBoundary() {
		return boundary;
	}

	/**
	 * Devuelve el valor de la propiedad 'ContentType' del mensaje POST.
	 */
	public String getContentTypeProperty() {
		// The boundary here must match the one written in the body. HTTPClient sends this value as
		// the Content-Type header.
		return "multipart/form-data; boundary=" + boundary;
	}
}
