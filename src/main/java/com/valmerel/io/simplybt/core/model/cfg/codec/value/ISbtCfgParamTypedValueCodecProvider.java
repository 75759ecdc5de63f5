package com.valmerel.io.simplybt.core.model.cfg.codec.value;

import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;

/**
 * configuration parameter value codecs provider interface definition.
 */
public interface ISbtCfgParamTypedValueCodecProvider {
	
	/**
	 * provides the typed value codec for given configuration parameter type.
	 * @param type a configuration parameter type.
	 * @return the typed value codec.
	 * @throws IllegalArgumentException if type is null.
	 */
	ISbtCfgParamTypedValueCodec getTypedValueCodec(SbtCfgParamType type) throws IllegalArgumentException;
	
	/**
	 * tells whether a typed value codec exists for given configuration parameter type. 
	 * @param type a configuration parameter type.
	 * @return true if there is a typed value codec supporting the specified parameter type.
	 * @throws IllegalArgumentException if type is null.
	 */
	boolean hasTypedValueCodec(SbtCfgParamType type) throws IllegalArgumentException;
	
}
