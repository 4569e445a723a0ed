package com.taobao.weex;

/** Stand-in for the Weex host's engine: only the module base class that DlnaModule extends. */
public class WXSDKEngine {
  public abstract static class DestroyableModule {
    /** Set by the host before it calls any JS method. */
    public WXSDKInstance mWXSDKInstance;

    public abstract void destroy();
  }
}
