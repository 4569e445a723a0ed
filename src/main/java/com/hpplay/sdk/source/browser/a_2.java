/*
 * Constants only: a false flag, the package name, "release", an empty string, an int and a dotted
 * string.
 */
package com.hpplay.sdk.source.browser;

public final class a_2 {
  public static final boolean a = false;
  public static final String b = "com.hpplay.sdk.source.browser";
  public static final String c = "release";
  public static final String d = "";
  public static final int e = 40503;
  public static final String f = "4.05.03";
}
