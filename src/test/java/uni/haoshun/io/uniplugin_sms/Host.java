/*
 * Runs SMSApi from standard input, one call per line as a method name, a space and a JSON object,
 * invoking that method by reflection with a callback that prints the name and each answer.
 */
package uni.haoshun.io.uniplugin_sms;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The host example: the Weex runtime for JS calls read one a line. */
@RunWith(RobolectricTestRunner.class)
public class Host {
    @Test
    public void run() throws Exception {
        SMSApi module = new SMSApi();
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            // Splitting at the first space only lets the JSON contain spaces.
            String[] call = in.nextLine().split(" ", 2);
            SMSApi.class.getMethod(call[0], JSONObject.class, JSCallback.class).invoke(module, JSON.parseObject(call[1]),
                    (JSCallback) data -> System.out.println(call[0] + " -> " + data));
        }
    }
}
