package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the uni-app host's mark of a method that JS may call. */
@Retention(RetentionPolicy.RUNTIME)
public @interface UniJSMethod {
}
