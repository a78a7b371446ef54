/*
 * Drives SMSApi against the SMSSDK stub under Robolectric, reading each sent code back from the
 * log tagged SMSSDK and gathering every callback answer, in arrival order, into one list per test
 * instance.
 */
package uni.haoshun.io.uniplugin_sms;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.WXSDKInstance;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SMSApiTest {
    private static final String OK = "{\"type\":\"success\"}", ERROR = "{\"type\":\"error\"}";
    private final SMSApi module = new SMSApi();
    private final List<Object> answers = new ArrayList<>();

    /**
     * Sends with zone 86 and number 138 plus the given fields, then returns the newest SMSSDK log
     * message, or null if none was logged, since the stub logs only codes it actually sends.
     */
    private String sendCode(String params) {
        module.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        module.sendCode(JSON.parseObject("{zone:86,phoneNumber:138," + params + "}"), answers::add);
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMSSDK");
        return sms.isEmpty() ? null : sms.get(sms.size() - 1).msg;
    }

    @Test
    public void sendCodeBySmsDeliversCode() {
        assertTrue(sendCode("getCodeMethod:'SMS'").startsWith("SMS to +86 138"));
        assertEquals(List.of(OK), answers);
    }

    @Test
    public void comfirmCodeAcceptsOnlyCodeSent() {
        String sms = sendCode("getCodeMethod:'SMS'");
        // A wrong code goes first, then the last four characters of the log line, where the stub
        // puts a code from 1000 to 9999.
        for (String code : new String[] {"wrong", sms.substring(sms.length() - 4)}) {
            module.comfirmCode(JSON.parseObject("{zone:86,phoneNumber:138,code:'" + code + "'}"), answers::add);
        }
        assertEquals(List.of(OK, ERROR, ERROR, OK), answers);
    }

    @Test
    public void sendCodeBranches() {
        assertNull(sendCode("getCodeMethod:'fax'"));
        assertTrue(sendCode("getCodeMethod:'VOICE'").startsWith("voice"));
        sendCode("getCodeMethod:'SMS',phoneNumber:''");
        assertEquals(List.of(OK, ERROR), answers.subList(0, 2));
    }
}
