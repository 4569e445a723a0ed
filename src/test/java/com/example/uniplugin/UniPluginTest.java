package com.example.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.api.LelinkSourceSDK.PlayState;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UniPluginTest {
  /**
   * A process-wide singleton shared by all tests: setUp rebuilds its receiver list, but its other
   * fields carry over, so a test that checks state sets that state up itself.
   */
  private final LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
  private final TestModule module = new TestModule();
  private JSONObject answer;
  /**
   * Keeps only the last value sent, and the cast fails if a call sends anything but a JSONObject.
   */
  private final UniJSCallback callback = data -> answer = (JSONObject) data;

  @Before
  public void setUp() {
    module.mUniSDKInstance = new UniSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
    sdk.receivers.clear();
    sdk.receivers.add(new LelinkServiceInfo("TV", "127.0.0.2"));
    sdk.receivers.add(new LelinkServiceInfo("Box", "127.0.0.3"));
  }

  /**
   * answer is cleared first, so a call whose callback never fires returns null rather than an
   * earlier reply.
   */
  private JSONObject call(Runnable jsCall) {
    answer = null;
    jsCall.run();
    shadowOf(Looper.getMainLooper()).idle();
    return answer;
  }

  private LelinkPlayerInfo cast(int mediaType, boolean isLocalFile, String url) {
    // ljlb picks by index from what sslb found, and index 1 is expected to reach "Box", the second
    // receiver added in setUp.
    call(() -> module.sslb(callback));
    call(() -> module.ljlb(JSON.parseObject("{\"index\":1}").fluentPut("mediaType", mediaType)
        .fluentPut("isLocalFile", isLocalFile).fluentPut("url", url), callback));
    return sdk.media;
  }

  @Test
  public void addSumsPastByteRange() {
    // 100 + 100 = 200 lies past a byte's largest value, 127, so a byte sum would not give the
    // expected result.
    assertEquals(200, call(() -> module.add(JSON.parseObject("{\"a\":100,\"b\":100}"), callback)).get("res"));
  }

  @Test
  public void initlbAnswersRefusedBind() {
    JSONObject res = call(() -> module.initlb(JSON.parseObject("{\"appid\":\"1\",\"appkey\":\"k\"}"), callback));
    assertEquals(0, res.get("code"));
    assertEquals(false, res.get("res"));
  }

  @Test
  public void sslbSendsReceivers() {
    JSONObject res = call(() -> module.sslb(callback));
    assertEquals(1, res.get("code"));
    assertEquals("[TV, Box]", JSON.parseArray(res.getString("res")).stream()
        .map(r -> ((JSONObject) r).getString("name")).toList().toString());
  }

  @Test
  public void ljlbConnectsAndPlaysUrl() {
    LelinkPlayerInfo media = cast(0, false, "http://127.0.0.1/a.mp4");
    assertEquals("Box", sdk.connected.getName());
    assertEquals("http://127.0.0.1/a.mp4", media.getUrl());
    assertEquals(102, media.getType());
    assertEquals(PlayState.PLAYING, sdk.state);
  }

  @Test
  public void ljlbMediaTypeAndLocalFileRules() {
    assertEquals(103, cast(1, false, "http://127.0.0.1/a.jpg").getType());
    assertEquals(101, cast(7, false, "http://127.0.0.1/a.mp3").getType());
    LelinkPlayerInfo local = cast(0, true, "/sdcard/a.mp4");
    assertEquals("/sdcard/a.mp4", local.getLocalPath());
    assertNull(local.getUrl());
  }

  @Test
  public void bflbPlaysAgain() {
    cast(0, false, "http://127.0.0.1/a.mp4");
    sdk.startPlayMedia(null);
    sdk.stopPlay();
    module.bflb();
    assertSame(module.playerInfo, sdk.media);
    assertEquals(PlayState.PLAYING, sdk.state);
  }

  @Test
  public void ztPauses() {
    cast(0, false, "http://127.0.0.1/a.mp4");
    module.zt();
    assertEquals(PlayState.PAUSED, sdk.state);
  }

  @Test
  public void tzStops() {
    cast(0, false, "http://127.0.0.1/a.mp4");
    module.tz();
    assertEquals(PlayState.STOPPED, sdk.state);
  }

  @Test
  public void jdkzSeeks() {
    module.jdkz(42);
    assertEquals(42, sdk.position);
  }

  @Test
  public void setTextFillsEditText() {
    TestCom com = new TestCom(module.mUniSDKInstance, null, null);
    com.createView();
    com.setText("Hello");
    assertEquals("Hello", com.getHostView().getText().toString());
  }
}
