/*
 * Checks that synchronising face photos returns the staff codes whose photo failed, in the same
 * order as the input. fc-2 fails because its photo URL is empty, and fc-nobody fails because it
 * was never registered. fc-1, registered in @BeforeClass with a non-empty URL, is absent from the
 * result.
 */
package com.cyvonia.cam.sdk.face;

import static org.junit.Assert.assertEquals;

import com.cyvonia.cam.sdk.DakaClient;
import com.cyvonia.cam.sdk.StandInServer;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class FaceTest {
    @BeforeClass
    public static void start() throws Exception {
        StandInServer.start();
        StandInServer.addStaff("fc-1", null);
        StandInServer.addStaff("fc-2", null);
    }

    @Test
    public void synchronousFaceReturnsTheStaffThatFailed() throws Exception {
        assertEquals(Arrays.asList("fc-2", "fc-nobody"), DakaClient.getInstance().getFaceManager().synchronousFace(
                Arrays.asList(new FaceInfo("fc-1", "http://localhost/faces/fc-1.jpg"), new FaceInfo("fc-2", ""),
                        new FaceInfo("fc-nobody", "http://localhost/faces/x.jpg"))));
    }
}
