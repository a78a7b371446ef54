// Stand-in for MobTech's SMS SDK: told each result.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
