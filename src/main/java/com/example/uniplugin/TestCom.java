/*
 * A uni-app component backed by a plain Android EditText, whose whole text JavaScript can replace
 * through the setText method.
 */
package com.example.uniplugin;

import android.content.Context;
import android.widget.EditText;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

public class TestCom extends UniComponent<EditText> {
  public TestCom(UniSDKInstance instance, AbsVContainer parent, AbsComponentData data) {
    super(instance, parent, data);
  }

  @Override
  protected EditText initComponentHostView(Context context) {
    return new EditText(context);
  }

  @UniJSMethod()
  public void setText(String text){
    // Works on the EditText built in initComponentHostView, which the component framework hands
    // back as its host view.
    getHostView().setText(text);
  }
}
