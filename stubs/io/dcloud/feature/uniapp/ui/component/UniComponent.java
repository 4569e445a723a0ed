package io.dcloud.feature.uniapp.ui.component;

import android.content.Context;
import android.view.View;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

/** Stand-in for the uni-app host's component base class, which owns one host view. */
public abstract class UniComponent<T extends View> {
  private final UniSDKInstance instance;
  private T hostView;

  public UniComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData data) {
    this.instance = instance;
  }

  protected abstract T initComponentHostView(Context context);

  /** Called by the host when the component enters the page. */
  public void createView() {
    hostView = initComponentHostView(instance.getContext());
  }

  public T getHostView() {
    return hostView;
  }
}
