package com.valmerel.io.simplybt.core.cmd;

/**
 * How long an SBT command may take before it times out; each level maps to a timeout in the
 * client's command I/O settings.
 */
public enum ESbtCmdTimeoutLevel {
    SHORT,
    NORMAL,
    LONG
}
