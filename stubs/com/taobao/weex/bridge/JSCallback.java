// Stand-in for the Weex host: answers the JS that called a module.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
