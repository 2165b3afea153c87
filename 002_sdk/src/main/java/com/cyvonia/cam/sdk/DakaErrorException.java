/*
 * Carries an SDK failure as a numeric code, a message, an optional record code and an optional
 * wrapped exception. The managers shown use EXCEPTIONCODE for local failures and the server's
 * retcode for rejected requests.
 */
package com.cyvonia.cam.sdk;

public class DakaErrorException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;
    private final String msg;
    private final String recordCode;
    /**
     * The wrapped exception is stored in its own field and is not passed to the superclass as a
     * cause, so printStackTrace prints it separately.
     */
    private final Exception exception;

    public final static int EXCEPTIONCODE = -1;

    @Override
    public String getMessage() {
        // This returns the field, which may be the fallback message taken from the wrapped
        // exception, not the text passed to super.
        return msg;
    }

    public DakaErrorException(int code, String msg, Exception exception) {

        this(code, msg, null, exception);
    }

    public DakaErrorException(int code, String msg, String recordCode, Exception exception) {
        super(msg);

        // A null or blank message is replaced with the wrapped exception's message, when there is
        // one.
        if ((msg == null || msg.trim().length() == 0) && exception != null) {
            msg = exception.getMessage();
        }

        this.code = code;
        this.msg = msg;
        this.recordCode = recordCode;
        this.exception = exception;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public final String getRecordCode() {
        return recordCode;
    }

    public final Exception getException() {
        return exception;
    }

    @Override
    public void printStackTrace() {
        // The wrapped exception's trace is printed first, then this exception's own trace.
        if (exception != null) {
            exception.printStackTrace();
        }
        super.printStackTrace();
    }

}
