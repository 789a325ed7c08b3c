// Stand-in for RPVerify's RPEventListener (com.alibaba.security.realidentity): code "1" means passed.
package com.alibaba.security.realidentity;

public interface RPEventListener {
    void onFinish(RPResult result, String code, String msg);
}
