/*
 * Loads time zone configuration records once, at construction, from the bundled argo_tzdata XML
 * resource and serves them by ID. The constructor runs parse, which walks the pull parser events
 * and fills tzName2DataMap. Only after that does it copy the map keys into the read-only
 * tzNameList, so this order is required. Lookups afterwards only read the map, and each hit wraps
 * the stored bytes in a new SbtTzConfigRawData. A resource, XML or hex problem during loading
 * makes the constructor throw IOException, so no partly filled provider is returned.
 */
package com.valmerel.droid.argo.sdk.internal.tzdata.impl;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.valmerel.droid.argo.sdk.internal.tzdata.IArgoTzDataProvider;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import it.evverel.modules.argosdk.commons.lockservice.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings({ "squid:S1192", "unused" })
public class XmlArgoTzDataProvider
implements IArgoTzDataProvider {
    // ------------------------------------------------------------------------

    private final static String TAG_NAME_TZ        = "XMLTimeZone";
    // Child element whose text is the zone ID. Tag names are matched case-insensitively.
    private final static String TAG_NAME_PROP_NAME = "name";
    // Child element whose text is the zone data as a hex string, two characters per byte.
    private final static String TAG_NAME_PROP_DATA = "isytlvdata";

    // Resource ID from the generated R class. parse turns a missing resource into an IOException
    // that carries this ID.
    private static final int XML_RES_ID            = R.xml.argo_tzdata;

    // ------------------------------------------------------------------------

    private final Map<String,UBytes> tzName2DataMap = new HashMap<String,UBytes>();
    // Built once after parsing. Its order follows HashMap key iteration, so it is not sorted.
    private final List<String> tzNameList;

    // ------------------------------------------------------------------------

    public XmlArgoTzDataProvider(Context ctx)
    throws IllegalArgumentException, IOException {
        // Must run before the snapshot on the next line, which copies whatever keys parse stored.
        this.parse(ctx);
        this.tzNameList = Collections.unmodifiableList(new ArrayList<String>(tzName2DataMap.keySet()));
    }

    private void parse(Context ctx)
    throws IOException {

        ArgUtils.assertNotNull(ctx);

        XmlResourceParser parser;
        try {
            // getXml throws Resources.NotFoundException for an unknown ID, which is rethrown as
            // IOException with the ID in the message.
            parser = ctx.getResources().getXml(XML_RES_ID);
        } catch (Resources.NotFoundException nfe) {
            throw new IOException("argo_tzdata.xml not found - resID: " + XML_RES_ID, nfe);
        }

        try {
            // State for the record currently open. It is reset on every opening and closing
            // XMLTimeZone tag, so a field from one record never leaks into the next.
            String tzName = null;
            UBytes tzData = null;

            // Each next() moves one event and the loop ends at END_DOCUMENT. Text events and
            // unrecognised tags fall through with no effect.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                int evType = parser.getEventType();
                if (evType == XmlPullParser.START_TAG) {
                    String name = parser.getName();

                    if (name.equalsIgnoreCase(TAG_NAME_TZ)) {
                        tzName = null;
                        tzData = null;

                    } else if (name.equalsIgnoreCase(TAG_NAME_PROP_NAME)) {
                        // Steps onto the element's text event, so <name>Europe/Rome</name> sets
                        // tzName to Europe/Rome.
                        parser.next();
                        tzName = parser.getText();

                    } else if (name.equalsIgnoreCase(TAG_NAME_PROP_DATA)) {
                        parser.next();
                        String hex = parser.getText();
                        try {
                            // The byte count is half the character count, so "0A1B" gives 2 bytes.
                            // A null text from an empty element, or bad hex, throws a
                            // RuntimeException here, which is reported as malformed tz data.
                            byte[] rawData = HexStringUtils.hexStringToByteArr(hex, hex.length() / 2);
                            tzData = UBytes.create(rawData);
                        } catch (RuntimeException rte) {
                            throw new IOException("malformed tz data", rte);
                        }
                    }

                } else if (evType == XmlPullParser.END_TAG) {
                    // A record is kept only if it closes with a non-empty ID and decoded data. A
                    // later record with the same ID replaces the earlier one.
                    if (parser.getName().equalsIgnoreCase(TAG_NAME_TZ)) {
                        if (((tzName != null) && (tzName.length() > 0)) && (tzData != null)) {
                            tzName2DataMap.put(tzName, tzData);
                        }
                        tzName = null;
                        tzData = null;
                    }
                }
            }
        } catch (RuntimeException re) {
            // Catches runtime failures from parser calls or a null tag name. The IOException
            // thrown for hex errors is not a RuntimeException, so it passes through unchanged.
            throw new IOException("internal xml parsing error", re);
        } catch (XmlPullParserException xppe) {
            throw new IOException("malformed xml", xppe);
        } finally {
            // Runs on every path, including after an exception.
            parser.close();
        }
    }

    // ================================================================================
    //
    // IArgoTzDataProvider
    //
    // ================================================================================

    @Override
    public List<String> getAvailableTimezoneIDs() {
        // Returns the same unmodifiable list on every call, and its content never changes after
        // construction.
        return this.tzNameList;
    }

    @Override
    public SbtTzConfigRawData getTzConfigRawData(String timezoneID)
        throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(timezoneID);

        // The lookup is exact and case-sensitive, unlike the tag matching in parse.
        final UBytes rawData = tzName2DataMap.get(timezoneID);

        // An unknown ID yields null, not an exception.
        return (rawData == null) ?
            null :
            new SbtTzConfigRawData(rawData);
    }

    @Override
    public boolean hasTzConfigRawData(String timezoneID)
        throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(timezoneID);

        // True exactly when getTzConfigRawData would return non-null, because parse stores only
        // non-null data.
        return tzName2DataMap.containsKey(timezoneID);
    }
}
