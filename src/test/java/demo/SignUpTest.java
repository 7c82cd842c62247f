/*
 * On a first start with no stored openId, the app uses the Umeng UMID as the openId. It stores it
 * with regist set to "ok", registers it with the Laiwan server and then logs in.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.SharedPreferences;

import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.Collections;

import laiwan.LaiwanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTest {
    @Test
    public void firstStartRegistersUmidThenLogsIn() throws Exception {
        startActivity();
        waitFor(() -> !logs("MyNative", "laiwan login").isEmpty());
        String umid = UMConfigure.getUMIDString(getApplication());
        SharedPreferences userInfo = getApplication().getSharedPreferences("userInfo", 0);
        assertEquals(umid, userInfo.getString("openId", ""));
        assertEquals("ok", userInfo.getString("regist", ""));
        assertEquals(Collections.singleton(umid), LaiwanServer.openIds);
        // The server answers code 0 to a login only for a registered id, so the login came after
        // the register.
        assertEquals(Arrays.asList("laiwan login:{\"code\":0}"), logs("MyNative", "laiwan login"));
    }
}
