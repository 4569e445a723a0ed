package io.dcloud.feature.uniapp.bridge;

/** Stand-in for the uni-app host's handle on a JS callback function. */
public interface UniJSCallback {
  void invoke(Object data);
}
