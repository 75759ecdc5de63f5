/*
 * Reads a map from time zone name to raw time zone config data, taking a file, a classpath
 * resource path or an open stream; bad arguments or unreadable content fail the call.
 */
package com.valmerel.io.simplybt.client.tz;

import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface ISbtClientTzConfigRawDataFileReader {
	
	Map<String, SbtTzConfigRawData> readFromFile(File file) throws IllegalArgumentException, IOException;
	
	Map<String, SbtTzConfigRawData> readFromResouceFile(String resFileUri) throws IllegalArgumentException, IOException;
	
	Map<String, SbtTzConfigRawData> readFromStream(InputStream ins) throws IllegalArgumentException, IOException;
	
}
