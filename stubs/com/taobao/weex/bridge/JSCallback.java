// Stand-in for the Weex host: a callback to JS.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
