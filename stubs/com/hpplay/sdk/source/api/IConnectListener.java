package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** Stand-in for the casting SDK's connection events. */
public interface IConnectListener {
  void onConnect(LelinkServiceInfo info, int extra);

  void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
