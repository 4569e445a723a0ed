/*
 * Only records the last SetAVTransportURI arguments and a Play flag and plays nothing, unlike a
 * real renderer. Any action other than SetAVTransportURI counts as Play, and every action is
 * answered as a success.
 */
package com.talmelin.uniplugin_dlna;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.InvalidDescriptionException;

/**
 * Stand-in for a DLNA MediaRenderer (a TV or speaker), which is a device and not rebuilt here:
 * one AVTransport service with SetAVTransportURI and Play, keeping what it was last sent.
 */
public class MediaRenderer extends Device {
  private static final String ARG = "<argument><name>%s</name><direction>in</direction></argument>";

  public volatile String uri;
  public volatile String metaData;
  public volatile boolean played;

  public MediaRenderer(String friendlyName, String udn) throws InvalidDescriptionException {
    loadDescription("<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
        + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
        + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
        + "<friendlyName>" + friendlyName + "</friendlyName><UDN>" + udn + "</UDN><serviceList><service>"
        + "<serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>"
        + "<serviceId>urn:upnp-org:serviceId:AVTransport</serviceId><SCPDURL>/avt.xml</SCPDURL>"
        + "<controlURL>/avt/control</controlURL><eventSubURL>/avt/event</eventSubURL>"
        + "</service></serviceList></device></root>");
    getService("urn:schemas-upnp-org:service:AVTransport:1").loadSCPD(
        "<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">"
        + "<specVersion><major>1</major><minor>0</minor></specVersion><actionList>"
        + "<action><name>SetAVTransportURI</name><argumentList>" + String.format(ARG, "InstanceID")
        + String.format(ARG, "CurrentURI") + String.format(ARG, "CurrentURIMetaData")
        + "</argumentList></action><action><name>Play</name><argumentList>"
        + String.format(ARG, "InstanceID") + String.format(ARG, "Speed")
        + "</argumentList></action></actionList><serviceStateTable/></scpd>");
    setActionListener(this::received);
  }

  private boolean received(Action action) {
    if ("SetAVTransportURI".equals(action.getName())) {
      uri = action.getArgumentValue("CurrentURI");
      metaData = action.getArgumentValue("CurrentURIMetaData");
    } else {
      played = true;
    }
    return true;
  }
}
