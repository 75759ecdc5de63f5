/*
 * Empty class with a public no-argument constructor and no members.
 */
package net.cyritro.dynsurveys;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
