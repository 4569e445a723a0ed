package com.hpplay.sdk.source.api;

/** Stand-in for the casting SDK's media description: a url or a local path, and a type. */
public class LelinkPlayerInfo {
  private String url;
  private String localPath;
  private int type;

  public void setUrl(String url) {
    this.url = url;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getUrl() {
    return url;
  }

  public String getLocalPath() {
    return localPath;
  }

  public int getType() {
    return type;
  }

  @Override
  public String toString() {
    return (url != null ? url : localPath) + " type " + type;
  }
}
