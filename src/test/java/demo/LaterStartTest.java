/*
 * Covers a later start. An openId saved by an earlier run, and already registered on the server,
 * must lead only to a login: no new registration and no regist flag stored.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

import java.util.Arrays;
import java.util.Collections;

import laiwan.LaiwanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaterStartTest extends AppTest {
    @Test
    public void storedOpenIdOnlyLogsIn() throws Exception {
        // What an earlier start left, in place before the app first reads it (2 s after its start).
        getApplication().getSharedPreferences("userInfo", 0).edit().putString("openId", "earlier").commit();
        // The server then accepts a login for this id, as if it had been registered earlier.
        LaiwanServer.openIds.add("earlier");
        startActivity();
        waitFor(() -> !logs("MyNative", "laiwan login").isEmpty());
        assertEquals("", getApplication().getSharedPreferences("userInfo", 0).getString("regist", ""));
        // The set still holds just the one id, so no register call added another.
        assertEquals(Collections.singleton("earlier"), LaiwanServer.openIds);
        assertEquals(Arrays.asList("laiwan login:{\"code\":0}"), logs("MyNative", "laiwan login"));
    }
}
