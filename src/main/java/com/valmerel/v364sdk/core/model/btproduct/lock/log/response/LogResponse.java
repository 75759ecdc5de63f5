/*
 * Holds one decoded log entry as six int fields. LogResponseCodec fills them in the order
 * timestamp, gate id, operation, result, credential id, copy, and a new instance has all six at
 * zero until they are set.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.log.response;

public class LogResponse
{
	/**
	 * No unit or epoch is applied here; the value is stored exactly as unpacked.
	 */
	private int timestamp;
	private int gateId;
	private int operation;
	private int result;
	private int credentialId;
	private int copy;
	public int getCopy()
	{
		return copy;
	}
	public int getCredentialId()
	{
		return credentialId;
	}
	public int getGateId()
	{
		return gateId;
	}
	public int getOperation()
	{
		return operation;
	}
	public int getResult()
	{
		return result;
	}
	public int getTimestamp()
	{
		return timestamp;
	}
	public void setCopy(int copy)
	{
		this.copy = copy;
	}
	public void setCredentialId(int credentialId)
	{
		this.credentialId = credentialId;
	}
	public void setGateId(int gateId)
	{
		this.gateId = gateId;
	}
	public void setOperation(int operation)
	{
		this.operation = operation;
	}
	public void setResult(int result)
	{
		this.result = result;
	}
	public void setTimestamp(int timestamp)
	{
		this.timestamp = timestamp;
	}
	
}
