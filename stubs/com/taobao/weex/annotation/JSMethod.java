// Stand-in for the Weex host: marks a module method that JS may call.
package com.taobao.weex.annotation;

public @interface JSMethod {
    boolean uiThread() default true;
}
