package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

/** Stand-in for the uni-app host's module base class. */
public abstract class UniModule {
  /** Set by the host before it calls any JS method. */
  public UniSDKInstance mUniSDKInstance;
}
