package com.taobao.weex.bridge;

/** Stand-in for the Weex host's handle on a JS callback function. */
public interface JSCallback {
  void invoke(Object data);

  void invokeAndKeepAlive(Object data);
}
