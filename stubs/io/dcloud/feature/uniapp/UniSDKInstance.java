package io.dcloud.feature.uniapp;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;

/** Stand-in for the uni-app host's page instance. */
public class UniSDKInstance extends WXSDKInstance {
  public UniSDKInstance(Context context) {
    super(context);
  }
}
