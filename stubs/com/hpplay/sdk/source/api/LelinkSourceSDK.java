package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the casting SDK, which is not served here: it keeps what a receiver would show.
 * Its licence server always refuses, so bindSdk answers false. Callbacks are posted to the main
 * looper, as the real SDK answers later.
 */
public class LelinkSourceSDK {
  public enum PlayState { IDLE, PLAYING, PAUSED, STOPPED }

  private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

  /** The receivers on the network; the host's part fills it. */
  public final List<LelinkServiceInfo> receivers = new ArrayList<>();
  public boolean browsing;
  public LelinkServiceInfo connected;
  public LelinkPlayerInfo media;
  public PlayState state = PlayState.IDLE;
  public int position;

  private final Handler main = new Handler(Looper.getMainLooper());
  private IBrowseListener browseListener;
  private IConnectListener connectListener;

  public static LelinkSourceSDK getInstance() {
    return INSTANCE;
  }

  public void bindSdk(Context context, String appId, String appKey, IBindSdkListener listener) {
    main.post(() -> listener.onBindCallback(false));
  }

  public void setBrowseResultListener(IBrowseListener listener) {
    browseListener = listener;
  }

  public void startBrowse() {
    browsing = true;
    List<LelinkServiceInfo> snapshot = new ArrayList<>(receivers);
    IBrowseListener listener = browseListener;
    main.post(() -> listener.onBrowse(1, snapshot));
  }

  public void stopBrowse() {
    browsing = false;
  }

  public void setConnectListener(IConnectListener listener) {
    connectListener = listener;
  }

  public void connect(LelinkServiceInfo info) {
    main.post(() -> {
      connected = info;
      if (connectListener != null) {
        connectListener.onConnect(info, 0);
      }
    });
  }

  public void startPlayMedia(LelinkPlayerInfo info) {
    media = info;
    state = PlayState.PLAYING;
  }

  public void pause() {
    state = PlayState.PAUSED;
  }

  public void stopPlay() {
    state = PlayState.STOPPED;
  }

  public void seekTo(int position) {
    this.position = position;
  }

  @Override
  public String toString() {
    return "receiver " + connected + ", media " + media + ", " + state + ", at " + position
        + (browsing ? ", browsing" : "");
  }
}
