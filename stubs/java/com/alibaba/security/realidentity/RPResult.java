// Stand-in for RPVerify's RPResult (com.alibaba.security.realidentity).
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_NOT
}
