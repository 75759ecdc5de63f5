/*
 * Groups the numbered command spec factories behind one object, with one getter each, so callers
 * reach every factory through a single provider.
 */
package com.valmerel.io.simplybt.core.cmd;

public interface ISbtCmdSpecFactoryProvider {

  ISbtFl0CmdSpecFactory getFl0CmdSpecFactory();

  ISbtFl2CmdSpecFactory getFl2CmdSpecFactory();

  ISbtFl3CmdSpecFactory getFl3CmdSpecFactory();

  ISbtFl4CmdSpecFactory getFl4CmdSpecFactory();

  ISbtFl5CmdSpecFactory getFl5CmdSpecFactory();

  ISbtFl6CmdSpecFactory getFl6CmdSpecFactory();

}
