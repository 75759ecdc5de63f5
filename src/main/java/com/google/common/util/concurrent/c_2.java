/*
 * Runnable that forwards its two stored objects to one of two static helpers chosen by the tag a,
 * always passing b first and c second.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

public final class c_2 implements Runnable {

  public final int a;
  public final Object b;
  public final Object c;

  public c_2(int i, Object obj, Object obj2) {
    this.a = i;
    this.b = obj;
    this.c = obj2;
  }

  @Override
  public final void run() {
    int i = this.a;
    Object obj = this.c;
    Object obj2 = this.b;
    // Tag 0 routes to AggregateFuture; every other value, not only 1, routes to Callables.
    switch (i) {
      case 0:
        AggregateFuture.b((AggregateFuture) obj2, (ImmutableCollection) obj);
        break;
      default:
        Callables.b((Supplier) obj2, (Runnable) obj);
        break;
    }
  }
}
