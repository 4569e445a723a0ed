package com.jaltalio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.example.uniplugin.TestCom;
import com.example.uniplugin.TestModule;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.taobao.weex.bridge.JSCallback;
import com.talmelin.uniplugin_dlna.DlnaModule;
import com.talmelin.uniplugin_dlna.MediaRenderer;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.net.HostInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, as the uni-app runtime plays it: makes the plug-ins on an Activity and calls
 * each JS method with sample input. Started by `mvn -B test -Dtest=PluginExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
  private static final LelinkSourceSDK SDK = LelinkSourceSDK.getInstance();

  @Test
  public void run() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    UniSDKInstance instance = new UniSDKInstance(activity);
    // Added to the singleton before sslb, so its browse answer lists both receivers, and ljlb's
    // index 1 below then picks "Bedroom box".
    SDK.receivers.add(new LelinkServiceInfo("Living room TV", "127.0.0.2"));
    SDK.receivers.add(new LelinkServiceInfo("Bedroom box", "127.0.0.3"));

    TestModule module = new TestModule();
    module.mUniSDKInstance = instance;
    UniJSCallback print = data -> System.out.println("  callback: " + data);
    call("add", () -> module.add(JSON.parseObject("{\"a\":100,\"b\":100}"), print));
    call("initlb", () -> module.initlb(JSON.parseObject("{\"appid\":\"1\",\"appkey\":\"k\"}"), print));
    call("sslb", () -> module.sslb(print));
    call("ljlb", () -> module.ljlb(JSON.parseObject("{\"index\":1,\"mediaType\":0,"
        + "\"isLocalFile\":false,\"url\":\"http://127.0.0.1/movie.mp4\"}"), print));
    call("zt", module::zt);
    call("jdkz", () -> module.jdkz(42));
    call("tz", module::tz);
    call("bflb", module::bflb);

    TestCom com = new TestCom(instance, null, null);
    com.createView();
    com.setText("Hello");
    System.out.println("TestCom.setText: EditText shows \"" + com.getHostView().getText() + "\"");

    // Keeps the UPnP stack on loopback, where the renderer and the control point find each other.
    HostInterface.setInterface("127.0.0.1");
    MediaRenderer renderer = new MediaRenderer("Example renderer", "uuid:example-renderer");
    renderer.start();
    DlnaModule dlna = new DlnaModule();
    dlna.mWXSDKInstance = instance;
    List<Object> events = new CopyOnWriteArrayList<>();
    JSCallback dlnaPrint = new JSCallback() {
      @Override
      public void invoke(Object data) {
        System.out.println("  callback: " + data);
      }

      @Override
      public void invokeAndKeepAlive(Object data) {
        // Only kept-alive calls are recorded, so the wait below ends on the first of them and not
        // on a one-off invoke.
        events.add(data);
        invoke(data);
      }
    };
    System.out.println("search");
    dlna.search(dlnaPrint);
    // Polls up to 200 × 50 ms, 10 s in all, and then goes on regardless, so play still runs if no
    // renderer was found.
    for (int i = 0; i < 200 && events.isEmpty(); i++) {
      Thread.sleep(50);
    }
    System.out.println("play");
    dlna.play(JSON.parseObject("{\"id\":\"example-renderer\",\"url\":\"http://127.0.0.1/movie.mp4\","
        + "\"title\":\"Movie\"}"), dlnaPrint);
    // Read straight after play returns, with no wait, and the fields are volatile because they are
    // written on another thread.
    System.out.println("  renderer got URI " + renderer.uri + ", metadata " + renderer.metaData
        + ", Play " + renderer.played);
    // The module is destroyed before the renderer is stopped, so its control point stops first.
    dlna.destroy();
    renderer.stop();
  }

  private static void call(String method, Runnable jsCall) {
    System.out.println(method);
    jsCall.run();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("  casting stand-in: " + SDK);
  }
}
