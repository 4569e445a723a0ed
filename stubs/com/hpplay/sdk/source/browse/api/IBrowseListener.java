package com.hpplay.sdk.source.browse.api;

import java.util.List;

/** Stand-in for the casting SDK's browse results. */
public interface IBrowseListener {
  void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
