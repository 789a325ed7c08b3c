// Stand-in for JPush's JPushMessage (cn.jpush.android.api).
package cn.jpush.android.api;

public class JPushMessage {
}
