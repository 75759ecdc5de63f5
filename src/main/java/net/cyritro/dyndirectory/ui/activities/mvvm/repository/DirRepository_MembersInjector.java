/*
 * Writes the directory API and context straight into a DirRepository's fields, so both must be
 * visible in this package; the two methods are independent.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.repository;

import android.content.Context;

import net.cyritro.dyndirectory.network.api.DirectoryApi;

public final class DirRepository_MembersInjector {
  public static void injectMAPINetwork(DirRepository instance, DirectoryApi api) {
    instance.api = api;
  }

  public static void injectMContext(DirRepository instance, Context context) {
    instance.context = context;
  }
}
