/*
 * Empty abstract base that DefaultSbtFl0CmdSpecFactory extends; it holds no state.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

public abstract class AbstractSbtCmdSpecFactory {

}
