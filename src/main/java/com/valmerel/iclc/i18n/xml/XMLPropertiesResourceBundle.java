/*
 * Serves a resource bundle from properties read out of an XML document. The constructor loads the
 * whole stream into the properties field at once, and later lookups and key listings read that
 * same object, so entries changed through the public field show up in both.
 */
package com.valmerel.iclc.i18n.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class XMLPropertiesResourceBundle
    extends ResourceBundle
{
    /*********************************************************************
     * Fields
     *********************************************************************/
    public final Properties properties = new Properties();

    /*********************************************************************
     * Constructors
     *********************************************************************/
    public XMLPropertiesResourceBundle(InputStream inStream)
        throws IOException
    {
        properties.loadFromXML(inStream);
    }

    /*********************************************************************
     * Operations: ResourceBundle
     *********************************************************************/
    @Override
    public Enumeration<String> getKeys()
    {
        final Vector<String> vKeys = new Vector<>();

        final Enumeration<?> it = properties.keys();

        while (it.hasMoreElements()) {
            // Each key must be a String for this cast to succeed.
            vKeys.add((String) it.nextElement());
        }

        return vKeys.elements();
    }

    @Override
    public final Object handleGetObject(String key)
    {
        // getProperty yields null for a missing key, which ResourceBundle treats as not found and
        // passes on to the parent bundle.
        return properties.getProperty(key);
    }

}
