// Stand-in for the Weex host: marks a module method that JS may call.
package com.taobao.weex.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface JSMethod {
    boolean uiThread() default true;
}
