package com.cyvonia.cam.sdk;

/**
 * A token handed out by the service and the millisecond time at which it expires.
 */
public class DakaToken {
    private String token;
    private long expires_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpires_time(long expires_time) {
        this.expires_time = expires_time;
    }

    /**
     * True when no token is held or it has expired.
     */
    public boolean isFailed() {
        // An empty token counts as failed, and the expiry instant itself already counts as
        // expired.
        return token == null || token.isEmpty() || System.currentTimeMillis() >= expires_time;
    }
}
