/*
 * Lets ResourceBundle.getBundle load bundles from XML property files found through the class
 * loader. getFormats offers only the xml format, and newBundle turns the base name and locale into
 * a resource path, opens it and builds an XMLPropertiesResourceBundle from its contents.
 * getFallbackLocale returns null, so the search never retries with the default locale.
 */
package com.valmerel.iclc.i18n.xml;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class XMLResourceBundleControl
    extends ResourceBundle.Control
{
    /*********************************************************************
     * Constants
     *********************************************************************/
    public static final String FORMAT_XML = "xml";

    /*********************************************************************
     * Constructors
     *********************************************************************/
    public XMLResourceBundleControl()
    {
        super();
    }

    /*********************************************************************
     * Operations: ResourceBundle.Control
     *********************************************************************/
    @Override
    public Locale getFallbackLocale(String bundelName, Locale baseLocale)
    {
        // With null, getBundle stops after the candidates for the requested locale and the base
        // bundle.
        return null;
    }

    @Override
    public List<String> getFormats(String baseName)
    {
        return Collections.singletonList(FORMAT_XML);
    }

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader classloader,
        boolean reload)
            throws
            IllegalAccessException,
            IllegalArgumentException,
            InstantiationException,
            IOException
    {
        ArgUtils.assertNotNull(baseName);
        ArgUtils.assertNotNull(locale);
        ArgUtils.assertNotNull(format);

        ArgUtils.assertNotNull(classloader);

        // Returning null tells ResourceBundle this format yields no bundle, so it moves on to the
        // next candidate.
        if (!format.equals(FORMAT_XML)) {
            return null;
        }

        final String bundleName = toBundleName(baseName, locale);
        // For example, base name app.msgs and locale fr_FR give bundle name app.msgs_fr_FR and
        // resource path app/msgs_fr_FR.xml.
        final String resourceName = toResourceName(bundleName, format);

        final URL url = classloader.getResource(resourceName);

        if (url == null) {
            return null;
        }

        final URLConnection connection = url.openConnection();

        if (connection == null) {
            return null;
        }

        if (reload) {
            // On reload, cached content is skipped so an edited file is read again.
            connection.setUseCaches(false);
        }

        final InputStream stream = connection.getInputStream();
        final BufferedInputStream bufferedIs = new BufferedInputStream(stream);

        try {
            return new XMLPropertiesResourceBundle(bufferedIs);
        }
        catch (Exception e) {
            // Any failure while parsing is rethrown as an IOException naming the resource and its
            // URL.
            throw new IOException("failed to load resource bundle: " + resourceName + " (" +
                String.valueOf(url) + ")", e);
        }
        finally {
            // Closed in finally, so the stream is released whether loading succeeds or fails.
            bufferedIs.close();
            stream.close();
        }
    }
}
