package com.hpplay.sdk.source.browse.api;

/** Stand-in for the casting SDK's receiver: a name and an address, which JS gets as JSON. */
public class LelinkServiceInfo {
  private final String name;
  private final String ip;

  public LelinkServiceInfo(String name, String ip) {
    this.name = name;
    this.ip = ip;
  }

  public String getName() {
    return name;
  }

  public String getIp() {
    return ip;
  }

  @Override
  public String toString() {
    return name + "@" + ip;
  }
}
