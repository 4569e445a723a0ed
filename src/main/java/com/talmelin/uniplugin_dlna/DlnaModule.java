/*
 * Casts media to UPnP MediaRenderer devices from Weex JavaScript. search starts a fresh control
 * point and reports each renderer that appears or disappears through a kept-alive callback,
 * recording it in deviceMap under an id. play takes such an id and a url, sets the transport URI
 * on the device's AVTransport service and then issues Play, answering once with a success or error
 * object. controlPoint and deviceMap are shared across calls, so play finds only devices that a
 * search reported, and destroy stops the control point.
 */
package com.talmelin.uniplugin_dlna;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.xml.XML;

public class DlnaModule extends WXSDKEngine.DestroyableModule {
  /**
   * The current control point, replaced by each search and cleared by destroy.
   */
  ControlPoint controlPoint;
  /**
   * Keys are device UDNs without "uuid:", the same ids sent to JavaScript and expected back by
   * play, and the synchronized wrapper makes each single put, get or remove call atomic.
   */
  Map<String, Device> deviceMap = Collections.synchronizedMap(new HashMap<>());

  @JSMethod(uiThread = false)//不在ui线程中执行
  public void search(JSCallback jsCallback) {
    Log.d("search","Search Start");
    // Stopping the earlier control point before replacing it keeps only one searching at a time.
    if(controlPoint!= null) {
      controlPoint.stop();
    }
    //    创建一个控制点
    controlPoint = new ControlPoint();
    controlPoint.start();
    controlPoint.search();
    //    为控制点添加一个监听
    controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
      @Override
      public void deviceAdded(Device dev) {
        if ("urn:schemas-upnp-org:device:MediaRenderer:1".equals(dev.getDeviceType())){
          Log.e("search",dev.getFriendlyName());
          // replace strips every "uuid:" occurrence, so "uuid:1234-ab" becomes the id "1234-ab".
          String id = dev.getUDN().replace("uuid:","");
          deviceMap.put(id,dev);
          JSONObject ret = new JSONObject();
          ret.put("type","add");
          ret.put("name",dev.getFriendlyName());
          ret.put("id",id);
          // invokeAndKeepAlive lets the same JS callback receive every later add and remove event.
          jsCallback.invokeAndKeepAlive(ret);
        }
      }

      @Override
      public void deviceRemoved(Device dev) {
        if ("urn:schemas-upnp-org:device:MediaRenderer:1".equals(dev.getDeviceType())){
          String id = dev.getUDN().replace("uuid:","");
          deviceMap.remove(id);
          JSONObject ret = new JSONObject();
          ret.put("type","remove");
          ret.put("name",dev.getFriendlyName());
          ret.put("id",id);
          jsCallback.invokeAndKeepAlive(ret);
        }
      }
    });
  }

  @JSMethod(uiThread = false)//不在ui线程中执行
  public void play(JSONObject args, JSCallback jsCallback) {
    // For any other context the method returns without calling jsCallback.
    if (this.mWXSDKInstance.getContext() instanceof Activity) {
      String id = args.getString("id");
      String url = args.getString("url");
      String title= args.getString("title");
      if (url == null || url.isEmpty()) {
        JSONObject ret = new JSONObject();
        ret.put("type", "error");
        ret.put("msg", "播放地址不能为空");
        jsCallback.invoke(ret);
        return;
      }
      // Only ids reported by a search and not since removed are found here.
      if (!deviceMap.containsKey(id)) {
        JSONObject ret = new JSONObject();
        ret.put("type", "error");
        ret.put("msg", "id对应的设备不存在");
        jsCallback.invoke(ret);
        return;
      }
      Device device =  deviceMap.get(id);
      Service AVTransportService=device.getService("urn:schemas-upnp-org:service:AVTransport:1");
      Action setAVTransportURIAction=AVTransportService.getAction("SetAVTransportURI");
      if(setAVTransportURIAction==null) {
        JSONObject ret = new JSONObject();
        ret.put("type", "error");
        ret.put("msg", "投屏出错，请重试");
        jsCallback.invoke(ret);
        return;
      }
      // InstanceID 0 addresses the renderer's default transport instance, as UPnP AV specifies.
      setAVTransportURIAction.setArgumentValue("InstanceID","0");
      setAVTransportURIAction.setArgumentValue("CurrentURI",url);
      // DIDL-Lite metadata is sent only for a non-empty title; title and url are escaped for the
      // XML.
      if (title != null && !title.isEmpty()) {
        String metaData = String.format("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                +"<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
                + "xmlns:sec=\"http://www.sec.co.kr/\" "
                + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"f-0\" parentID=\"0\" restricted=\"0\">"
                + "<dc:title>%s</dc:title>"
                + "<dc:creator>Anonymous</dc:creator>"
                + "<upnp:class>object.item.videoItem.movie</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/mp4:*\">%s</res></item></DIDL-Lite>",
                XML.escapeXMLChars(title), XML.escapeXMLChars(url));
        Log.e("Console", metaData);
        setAVTransportURIAction.setArgumentValue("CurrentURIMetaData", metaData);
      }
      // postControlAction sends the control request and returns whether it succeeded, and Play is
      // attempted only after the URI has been set.
      boolean success = setAVTransportURIAction.postControlAction();
      if(success) {
        Action playAction=AVTransportService.getAction("Play");
        playAction.setArgumentValue("InstanceID","0");
        // 设置播放的速度，1 为普通速度
        playAction.setArgumentValue("Speed","1");

        //执行play的action
        if (!playAction.postControlAction()) {
          // On Play failure the device's UPnP status description becomes the error msg.
          Log.e("upnpErr", playAction.getStatus().getDescription());
          JSONObject ret = new JSONObject();
          ret.put("type","error");
          ret.put("msg",playAction.getStatus().getDescription());
          jsCallback.invoke(ret);
          return;
        }
        JSONObject ret = new JSONObject();
        ret.put("type","success");
        ret.put("msg","投屏成功");
        jsCallback.invoke(ret);
      }else{
        JSONObject ret = new JSONObject();
        ret.put("type","error");
        ret.put("msg","投屏发送失败");
        jsCallback.invoke(ret);
      }
    }
  }
  @Override
  public void destroy() {
    if(controlPoint!= null) {
      controlPoint.stop();
    }
    // Nulling lets a later search skip stopping an already stopped control point.
    controlPoint = null;
  }
}
