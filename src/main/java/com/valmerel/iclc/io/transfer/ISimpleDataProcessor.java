package com.valmerel.iclc.io.transfer;

/**
 * Represents a simple data processor
 * 
 *
 * @param <I> Input data type
 * @param <O> Output data type
 */
public interface ISimpleDataProcessor<I, O> {
	/**
	 * Processes the given data and returns the result
	 * @param data Data to be processed
	 * @return Processing result
	 */
	public O process(I data);
}
