/*
 * Tests sign-in against the in-process service that StandInServer starts. Each test uses the
 * DakaClient singleton, which holds the token. The tests check that a good sign-in gives a token,
 * that a wrong secret fails with the service's code and message, that a forgotten token is
 * refreshed and the call retried, and that repeated calls do not pile up open files.
 */
package com.cyvonia.cam.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class SignInTest {
    private static StandIn standIn;

    @BeforeClass
    public static void start() throws Exception {
        // StandInServer starts the service once per run and signs in, so it is shared with the
        // other test classes.
        standIn = StandInServer.start();
    }

    @Test
    public void initSignsInAndLaterCallsCarryTheToken() throws Exception {
        DakaClient client = DakaClient.getInstance();
        client.init(StandInServer.KEY, StandInServer.NONCE, StandInServer.SECRET);
        assertNotNull(client.getToken());
        assertNotNull(client.getStaffManage().getDepts());
    }

    @Test
    public void wrongSecretIsRefusedWithTheServiceRetcodeAndMsg() throws Exception {
        DakaClient client = DakaClient.getInstance();
        try {
            client.init(StandInServer.KEY, StandInServer.NONCE, "not-the-secret");
            fail("signed in with a wrong secret");
        } catch (DakaErrorException e) {
            assertEquals(1, e.getCode());
            assertEquals("signature mismatch", e.getMsg());
        } finally {
            // Signs in again because the client is a shared singleton, so a test that runs after
            // this refusal still finds a valid token.
            client.init(StandInServer.KEY, StandInServer.NONCE, StandInServer.SECRET);
        }
    }

    @Test
    public void callAfterTheServiceForgotTheTokenRefreshesItAndRetries() throws Exception {
        DakaClient client = DakaClient.getInstance();
        String before = client.getToken();
        // Makes the service forget its tokens so that the next call is refused. The client must
        // then sign in again and retry, which gives a different token.
        standIn.forgetTokens();
        assertNotNull(client.getStaffManage().getDepts());
        assertNotEquals(before, client.getToken());
    }

    @Test
    public void eachCallReleasesItsConnection() throws Exception {
        // Counts this process's open file descriptors through /proc, so this check only works on
        // Linux.
        File openFiles = new File("/proc/self/fd");
        int before = openFiles.list().length;
        for (int i = 0; i < 40; i++) {
            DakaClient.getInstance().getStaffManage().getDepts();
        }
        int grown = openFiles.list().length - before;
        // Forty calls may add fewer than twenty descriptors, which leaves room for pooled or
        // lazily opened files.
        assertTrue("open files grew by " + grown, grown < 20);
    }
}
