package com.cyvonia.cam.sdk;

import com.cyvonia.cam.sdk.staff.Staff;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

import standin.StandIn;

/**
 * Starts the stand-in service in-process on a free port, once per test run, points the daka.api.*
 * settings at it before HttpUtil loads, and signs the client in.
 */
public final class StandInServer {
    public static final String KEY = "test-key";
    public static final String SECRET = "test-secret";
    public static final String NONCE = "n0nce";

    private static StandIn standIn;

    private StandInServer() {
    }

    /**
     * Synchronized and guarded by the null check, so every test class calling start shares one
     * service and one sign-in.
     */
    public static synchronized StandIn start() throws Exception {
        if (standIn == null) {
            JSONObject seed = new JSONObject(
                    new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
            // The last argument is one hour in milliseconds, 3,600,000.
            standIn = new StandIn(0, KEY, SECRET, seed, 3600 * 1000L);
            System.setProperty("daka.api.host", "localhost");
            System.setProperty("daka.api.port", String.valueOf(standIn.port()));
            System.setProperty("daka.api.scheme", "http");
            DakaClient.getInstance().init(KEY, NONCE, SECRET);
        }
        return standIn;
    }

    /** Adds a staff member in the given department through the SDK. */
    public static void addStaff(String code, String dept) throws DakaErrorException {
        Staff staff = new Staff();
        staff.setCode(code);
        staff.setName("Staff " + code);
        staff.setDept(dept);
        DakaClient.getInstance().getStaffManage().addStaff(staff);
    }
}
