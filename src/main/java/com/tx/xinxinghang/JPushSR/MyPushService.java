/*
 * Extends the push SDK's JCommonService with nothing added, so all behaviour comes from that base
 * service.
 */
package com.tx.xinxinghang.JPushSR;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
