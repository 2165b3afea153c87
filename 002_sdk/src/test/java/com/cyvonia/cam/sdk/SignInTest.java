package com.cyvonia.cam.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class SignInTest {
    private static StandIn standIn;

    @BeforeClass
    public static void start() throws Exception {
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
            client.init(StandInServer.KEY, StandInServer.NONCE, StandInServer.SECRET);
        }
    }

    @Test
    public void callAfterTheServiceForgotTheTokenRefreshesItAndRetries() throws Exception {
        DakaClient client = DakaClient.getInstance();
        String before = client.getToken();
        standIn.forgetTokens();
        assertNotNull(client.getStaffManage().getDepts());
        assertNotEquals(before, client.getToken());
    }
}
