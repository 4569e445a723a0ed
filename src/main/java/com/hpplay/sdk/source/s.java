/*
 * Same constant layout as the browser package's a_2, but b names this package instead.
 */
package com.hpplay.sdk.source;

public final class s {
  public static final boolean a = false;
  public static final String b = "com.hpplay.sdk.source";
  public static final String c = "release";
  public static final String d = "";
  public static final int e = 40503;
  public static final String f = "4.05.03";
}
