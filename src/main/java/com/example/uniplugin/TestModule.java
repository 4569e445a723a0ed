/*
 * Exposes a Lelink screen-casting flow to uni-app JavaScript, plus a small add helper. initlb
 * binds the SDK with an app id and key. sslb starts device browsing and keeps the latest found
 * list in lastBrowseList. ljlb stops browsing, connects to a device picked by index from that list
 * and starts playback once connected. The connect callback stores the playerInfo it builds, which
 * bflb plays again, while zt, tz and jdkz pause, stop and seek through the SDK singleton.
 */
package com.example.uniplugin;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.List;

public class TestModule extends UniModule {

  @UniJSMethod
  public void add(JSONObject args, UniJSCallback callback) {
    final byte a = args.getByteValue("a");
    final byte b = args.getByteValue("b");
    callback.invoke(new JSONObject() {{
      put("code", 0);
      // Byte operands are promoted to int before adding, so 100 and 100 give 200 rather than
      // wrapping.
      put("res", a + b);
    }});
  }

  @UniJSMethod
  public void initlb(JSONObject args, UniJSCallback callback) {
    IBindSdkListener bindListener =new IBindSdkListener() {
      @Override
      public void onBindCallback(boolean success) {
        callback.invoke(new JSONObject() {{
          put("code", 0);
          // The code is 0 whatever the outcome, and res carries the bind result.
          put("res", success);
        }});
      }
    };
    LelinkSourceSDK.getInstance().bindSdk(mUniSDKInstance.getContext(), args.getString("appid"), args.getString("appkey"), bindListener);
  }

  public List<LelinkServiceInfo> lastBrowseList;

  @UniJSMethod
  public void sslb(UniJSCallback callback) {
    IBrowseListener browseListener = new IBrowseListener() {
      @Override
      public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
        // Only result code 1 is forwarded, and other codes reach neither JavaScript nor
        // lastBrowseList.
        if (resultCode == 1) {
          Log.e("haha", String.valueOf(list));
          callback.invoke(new JSONObject() {{
            put("code", resultCode);
            // toJSONString resolves to fastjson's static serializer, so res holds the device list
            // as a JSON string.
            put("res", toJSONString(list));
          }});
          lastBrowseList = list;
        }
      }
    };
    LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
    LelinkSourceSDK.getInstance().startBrowse();
  }

  @UniJSMethod
  public void ljlb(JSONObject args, UniJSCallback callback) {
    LelinkSourceSDK.getInstance().stopBrowse();

    IConnectListener connectListener = new IConnectListener() {
      @Override
      public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
        playerInfo = new LelinkPlayerInfo();
        int mediaType;
        // mediaType 0 maps to SDK type 102, 1 maps to 103, and any other value maps to 101, so for
        // example 5 gives 101.
        if (args.getInteger("mediaType") == 0) {
          mediaType = 102;
        } else if (args.getInteger("mediaType") == 1) {
          mediaType = 103;
        } else {
          mediaType = 101;
        }
        // isLocalFile chooses whether url is treated as a local path or as a network address.
        if (args.getBoolean("isLocalFile")) {
          playerInfo.setLocalPath(args.getString("url"));
        } else {
          playerInfo.setUrl(args.getString("url"));
        }
        playerInfo.setType(mediaType);
        LelinkSourceSDK.getInstance().startPlayMedia(playerInfo);
      }

      @Override
      public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
      }
    };
    LelinkSourceSDK.getInstance().setConnectListener(connectListener);
    // Browsing stops before connecting, and "index" is resolved against the list from the last
    // sslb result. The listener is set first, so this call's onConnect is the one that runs.
    LelinkSourceSDK.getInstance().connect(lastBrowseList.get(args.getInteger("index")));
  }

  public LelinkPlayerInfo playerInfo;

  @UniJSMethod
  public void bflb(){
    // Replays the playerInfo last built in ljlb's onConnect.
    LelinkSourceSDK.getInstance().startPlayMedia(playerInfo);
  }

  @UniJSMethod
  public void zt(){
    LelinkSourceSDK.getInstance().pause();
  }

  @UniJSMethod
  public void tz(){
    LelinkSourceSDK.getInstance().stopPlay();
  }

  @UniJSMethod
  public void jdkz(int position){
    LelinkSourceSDK.getInstance().seekTo(position);
  }
}
