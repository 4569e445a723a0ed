/*
 * Tests the DLNA module against in-process renderers over loopback UPnP. Search events arrive on
 * other threads, so both callback methods append to a copy-on-write list. await polls that list by
 * event type, while the play helper reads only the first event, which it expects to be sent before
 * play returns.
 */
package com.talmelin.uniplugin_dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.io.ByteArrayInputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cybergarage.net.HostInterface;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DlnaModuleTest {
  private final DlnaModule module = new DlnaModule();
  private final List<JSONObject> events = new CopyOnWriteArrayList<>();
  private final JSCallback callback = new JSCallback() {
    @Override
    public void invoke(Object data) {
      events.add((JSONObject) data);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
      events.add((JSONObject) data);
    }
  };

  @Before
  public void setUp() {
    // Each test binds the UPnP stack to loopback before any search starts.
    HostInterface.setInterface("127.0.0.1");
    module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
  }

  private JSONObject await(String type) throws InterruptedException {
    // Waits up to 400 × 50 ms, 20 s in all, and returns the oldest event of that type; the error
    // lists every event seen.
    for (int i = 0; i < 400; i++) {
      for (JSONObject event : events) {
        if (type.equals(event.getString("type"))) {
          return event;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type + " event in " + events);
  }

  private String play(String args) {
    events.clear();
    module.play(JSON.parseObject(args), callback);
    // null means play sent nothing before it returned.
    return events.isEmpty() ? null : events.get(0).getString("msg");
  }

  @Test
  public void playChecksWithoutDevice() {
    // The first message is expected for an empty url and the second for an id that no search has
    // found, and neither case needs a device.
    assertEquals("播放地址不能为空", play("{\"id\":\"x\",\"url\":\"\"}"));
    assertEquals("id对应的设备不存在", play("{\"id\":\"x\",\"url\":\"http://127.0.0.1/a.mp4\"}"));
    // An instance built on the Application rather than an Activity is expected to give no
    // callback, even for the empty url that gave a message above.
    module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
    assertEquals(null, play("{\"id\":\"x\",\"url\":\"\"}"));
  }

  @Test
  public void searchReportsRendererAddedAndRemoved() throws Exception {
    MediaRenderer renderer = new MediaRenderer("Hall TV", "uuid:hall-tv");
    renderer.start();
    module.search(callback);
    JSONObject added = await("add");
    assertEquals("Hall TV", added.getString("name"));
    // The id is the UDN without its "uuid:" prefix.
    assertEquals("hall-tv", added.getString("id"));
    renderer.stop();
    // Stopping the renderer must bring a remove event with the same id.
    assertEquals("hall-tv", await("remove").getString("id"));
  }

  @Test
  public void playCastsToRenderer() throws Exception {
    MediaRenderer renderer = new MediaRenderer("Den TV", "uuid:den-tv");
    // A port of its own: the JVM keeps HTTP connections alive, and one to another test's stopped
    // renderer on the same port would still serve that renderer's description.
    renderer.setHTTPPort(4005);
    renderer.start();
    module.search(callback);
    await("add");
    // The & in the query and in the title must be escaped in the metadata, or the XML parse below
    // fails.
    assertEquals("投屏成功", play("{\"id\":\"den-tv\",\"url\":\"http://127.0.0.1/a.mp4?a=1&b=2\",\"title\":\"Tom & Jerry\"}"));
    renderer.stop();
    assertEquals("http://127.0.0.1/a.mp4?a=1&b=2", renderer.uri);
    org.w3c.dom.Document didl = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(renderer.metaData.getBytes(StandardCharsets.UTF_8)));
    // Parsing gives back the plain title and URL, which shows they were escaped exactly once.
    assertEquals("Tom & Jerry", didl.getElementsByTagName("dc:title").item(0).getTextContent());
    assertEquals("http://127.0.0.1/a.mp4?a=1&b=2", didl.getElementsByTagName("res").item(0).getTextContent());
    assertTrue(renderer.played);
  }

  @Test
  public void destroyStopsControlPoint() {
    module.search(callback);
    // Read after search has opened the control point's HTTP server; once destroy returns, nothing
    // may listen on that port.
    int port = module.controlPoint.getHTTPPort();
    module.destroy();
    assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", port).close());
  }
}
