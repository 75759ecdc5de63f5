/*
 * Loads time zone config data from an XML properties document in which each key is a zone name and
 * each value is a hex string of the raw bytes. The file and resource entry points each open a
 * stream, wrap it in a buffer and hand it to readFromStream. They close the underlying stream in a
 * finally block whether parsing succeeds or fails. The result is a new mutable HashMap built entry
 * by entry.
 */
package com.valmerel.io.simplybt.client.tz.impl;

import app.text.StringOps;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.client.tz.ISbtClientTzConfigRawDataFileReader;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 从 XML 属性文件读取时区设置原始数据的默认实现。
 * 
 */
public class DefaultSbtClientTzConfigRawDataXmlPropFileReader implements ISbtClientTzConfigRawDataFileReader {
	
	@Override
	public Map<String, SbtTzConfigRawData> readFromFile(final File file) throws IllegalArgumentException, IOException {
		ArgUtils.assertNotNull(file);
		final InputStream fileIns = new FileInputStream(file);
		try {
			return this.readFromStream(new BufferedInputStream(fileIns));
		} finally {
			fileIns.close();
		}
	}
	
	@Override
	public Map<String, SbtTzConfigRawData> readFromResouceFile(final String resPath) throws IllegalArgumentException, IOException {
		ArgUtils.assertStringNotEmpty(resPath);
		// Class.getResourceAsStream treats a path without a leading slash as relative to this
		// class's package. A missing resource comes back as null, which is turned into
		// FileNotFoundException.
		final InputStream resIns = this.getClass().getResourceAsStream(resPath);
		if (resIns == null) {
			throw new FileNotFoundException(StringOps.concatThreeStrings("res file not found: '", resPath, "'"));
		}
		try {
			return this.readFromStream(new BufferedInputStream(resIns));
		} finally {
			resIns.close();
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Map<String, SbtTzConfigRawData> readFromStream(final InputStream ins) throws IllegalArgumentException, IOException {
		ArgUtils.assertNotNull(ins);
		final Properties prop = new Properties();
		prop.loadFromXML(ins);
		
		final HashMap<String, SbtTzConfigRawData> result = new HashMap<String, SbtTzConfigRawData>();
		
		for (final Map.Entry<Object, Object> entryObj : prop.entrySet()) {
			try {
				final String tzId = (String) entryObj.getKey();
				final String hexString = (String) entryObj.getValue();
				// The byte count is half the string length, so a 16-character value gives 8 bytes.
				final UBytes data = UBytes.createUnsafe(HexStringUtils.plainHexStringToByteArr(hexString, hexString.length() / 2, true));
				result.put(tzId, new SbtTzConfigRawData(data));
			} catch (RuntimeException err) {
				// Any bad entry, such as a non-string key or value or invalid hex, aborts the
				// whole read with an IOException naming that entry, so no partial map is returned.
				throw new IOException("failed to process property: " + entryObj, err);
			}
		}
		
		return result;
	}
}
