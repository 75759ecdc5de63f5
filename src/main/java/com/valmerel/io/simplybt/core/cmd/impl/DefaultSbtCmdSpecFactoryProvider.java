/*
 * Creates one instance of each default factory when the provider is built and returns those same
 * instances from its getters, so repeated calls share the same factories. The fields are public
 * and typed with the concrete classes, which lets code holding the provider reach
 * implementation-specific methods without casting, while the getters return the interface types.
 */
package com.valmerel.io.simplybt.core.cmd.impl;

import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpecFactoryProvider;
import com.valmerel.io.simplybt.core.cmd.ISbtFl0CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl2CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl3CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl4CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl5CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl6CmdSpecFactory;

public class DefaultSbtCmdSpecFactoryProvider implements ISbtCmdSpecFactoryProvider {

  /**
   * Created eagerly when the provider is constructed, with no lazy creation; because the fields
   * are final, a provider keeps these same factory instances for its whole life.
   */
  public final DefaultSbtFl0CmdSpecFactory fl0CmdSpecFactory = new DefaultSbtFl0CmdSpecFactory();
  public final DefaultSbtFl2CmdSpecFactory fl2CmdSpecFactory = new DefaultSbtFl2CmdSpecFactory();
  public final DefaultSbtFl3CmdSpecFactory fl3CmdSpecFactory = new DefaultSbtFl3CmdSpecFactory();
  public final DefaultSbtFl4CmdSpecFactory fl4CmdSpecFactory = new DefaultSbtFl4CmdSpecFactory();
  public final DefaultSbtFl5CmdSpecFactory fl5CmdSpecFactory = new DefaultSbtFl5CmdSpecFactory();
  public final DefaultSbtFl6CmdSpecFactory fl6CmdSpecFactory = new DefaultSbtFl6CmdSpecFactory();

  @Override
  public ISbtFl0CmdSpecFactory getFl0CmdSpecFactory() {
    return this.fl0CmdSpecFactory;
  }

  @Override
  public ISbtFl2CmdSpecFactory getFl2CmdSpecFactory() {
    return this.fl2CmdSpecFactory;
  }

  @Override
  public ISbtFl3CmdSpecFactory getFl3CmdSpecFactory() {
    return this.fl3CmdSpecFactory;
  }

  @Override
  public ISbtFl4CmdSpecFactory getFl4CmdSpecFactory() {
    return this.fl4CmdSpecFactory;
  }

  @Override
  public ISbtFl5CmdSpecFactory getFl5CmdSpecFactory() {
    return this.fl5CmdSpecFactory;
  }

  @Override
  public ISbtFl6CmdSpecFactory getFl6CmdSpecFactory() {
    return fl6CmdSpecFactory;
  }

}
