package com.valmerel.io.gwcfg.client.cmd.impl;

/**
 * The handlers refer to com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler by its full name,
 * because this type has the same simple name in this package.
 */
public interface IGwCfgClientCmdHandler 
{
}
