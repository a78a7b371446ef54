// Stand-in for MobTech's SMS SDK: told the result of each request.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
