/*
 * Parses a SOAP XML string with SAX inside the constructor and stores the shared result code,
 * description and API version. Subclasses extend setTagState and applyTagValue. Opening an element
 * resets text and sets its flag, character data is appended to text, and closing an element
 * applies the text to every flagged field before clearing that flag. Because all of this runs from
 * the superclass constructor, subclass field initializers run only after parsing ends.
 */
package com.valmerel.soap.webresponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.Charset;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WebResponse {

    /**
     * The value -1 means no code was parsed or the parse failed.
     */
    public int resCode = -1;
    public String message = "";

    public int apiVersion = 0;

    public String xmlString = "";
    /**
     * Holds the text gathered since the latest element start; subclasses read it in applyTagValue.
     */
    public String text = "";

    private boolean resCodeTag = false;
    private boolean messageTag = false;
    private boolean apiVersionTag = false;


    public WebResponse() { }

    public WebResponse(String xmlStr) {
        xmlString = xmlStr;
        try {
            InputStream inStream = new ByteArrayInputStream(xmlStr.getBytes(Charset.forName("UTF-8")));
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setXIncludeAware(false);
            try {
                // Turns off external entities and external DTD loading where the parser supports
                // these features.
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (Exception e) {
                // parser does not support these features; parse with its defaults
            }
            SAXParser sp = spf.newSAXParser();
            sp.parse(inStream, new DefaultHandler() {
                // Any external entity that still gets resolved reads as empty input.
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }

                public void startElement(String uri, String localName, String elementName,
                                         Attributes attributes) throws SAXException {
                    // Clearing at each element start means a leaf element's end tag sees exactly
                    // its own content.
                    text = "";
                    // elementName is the qualified name, so tags are matched with their ns: prefix
                    // as written.
                    setTagState(elementName, true);
                }

                public void endElement(String uri, String localName, String element)
                        throws SAXException {
                    onEndTag(element);
                }


                public void characters(char[] ac, int i, int j) throws SAXException {
                    String chars = new String(ac, i, j);
                    // SAX may split one text node across several calls, so the pieces are joined.
                    text = text + chars;
                }
            });
        }
        catch (Exception e) {
            // Any parse or conversion error lands here; resCode and message are reset, while other
            // fields set before the failure keep their values.
            System.out.println(e.getMessage());
            resCode = -1;
            message = "";
        }
    }

    /**
     * The text must be applied before the flag is cleared; in the reverse order the element's own
     * value would be skipped.
     */
    public void onEndTag(String tag) {
        applyTagValue();
        setTagState(tag, false);
    }


    public void setTagState(String tag, boolean isActive) {
        if(tag.equalsIgnoreCase("ns:ResCode"))
            resCodeTag = isActive;
        else if(tag.equalsIgnoreCase("ns:Description"))
            messageTag = isActive;
        else if(tag.equalsIgnoreCase("ns:ApiVersion"))
            apiVersionTag = isActive;
    }


    public void applyTagValue() {
        // A non-numeric code or API version throws NumberFormatException and ends the parse.
        if(resCodeTag)
            resCode = Integer.parseInt(text);
        if(messageTag)
            message = text;
        if(apiVersionTag)
            apiVersion = Integer.parseInt(text);
    }


    public int getApiVersion() {
        return apiVersion;
    }

    public String getMessage() {
        return message;
    }

    public int getResCode() {
        return resCode;
    }

    public String getXmlString() {
        return xmlString;
    }
}
