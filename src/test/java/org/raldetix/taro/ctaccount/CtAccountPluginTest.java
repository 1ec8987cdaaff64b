/*
 * Tests the Cordova plugin's openAuth action under Robolectric, with the stubbed sign-in service
 * answering. Every PluginResult the plugin sends is caught by an overriding CallbackContext and
 * put on a queue, and the openAuth helper takes the next one with a timeout, so the answer may
 * arrive on another thread. setUp binds the plugin to a freshly built activity before each test.
 */
package org.raldetix.taro.ctaccount;

import static org.junit.Assert.*;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.*;
import org.json.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class CtAccountPluginTest {
    private final CtAccountPlugin plugin = new CtAccountPlugin();
    private final LinkedBlockingQueue<PluginResult> results = new LinkedBlockingQueue<>();
    /**
     * Overriding sendPluginResult keeps results off any web view, so the null web view passed to
     * the super constructor is never needed.
     */
    private final CallbackContext callback = new CallbackContext("1", null) {
        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            results.add(pluginResult);
        }
    };

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The web view and preferences are passed as null, so the plugin must not touch them on
        // the openAuth path.
        plugin.privateInitialize("CtAccountPlugin", new CordovaInterfaceImpl(activity), null, null);
    }

    private PluginResult openAuth(String args) throws Exception {
        assertTrue(plugin.execute("openAuth", new JSONArray(args), callback));
        // poll returns null if nothing arrives within ten seconds, and the next assertion then
        // fails with a NullPointerException.
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void openAuthSendsTheSignInToJs() throws Exception {
        PluginResult result = openAuth("['key','secret']");
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        JSONObject obj = new JSONObject(result.getMessage());
        assertEquals(0, obj.getInt("result"));
        assertEquals("success", obj.getString("msg"));
        // These differ because the stub hashes "key:secret" for the token and "secret:key" for the
        // id.
        assertNotEquals(obj.getString("accessToken"), obj.getString("openId"));
    }

    @Test
    public void openAuthErrorPaths() throws Exception {
        PluginResult result = openAuth("['','secret']");
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        // The test expects the error message to be the model's toString, with result -1.
        assertEquals("result=-1, msg=appKey is empty", result.getStrMessage());
        // With the second argument missing, the test expects execute to throw JSONException rather
        // than send an error result.
        assertThrows(JSONException.class, () -> plugin.execute("openAuth", new JSONArray("['key']"), callback));
        // An unknown action returns false and sends nothing.
        assertFalse(plugin.execute("closeAuth", new JSONArray(), callback));
    }
}
