package com.hpplay.sdk.source.api;

/** Stand-in for the casting SDK's answer to bindSdk. */
public interface IBindSdkListener {
  void onBindCallback(boolean success);
}
