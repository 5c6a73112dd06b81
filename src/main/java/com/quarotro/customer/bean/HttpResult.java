package com.quarotro.customer.bean;

/**
 * The envelope of every Retrofit reply: a status ("SUCCESS" or "ERROR"), the server's message and
 * the payload under subjects.
 */
public class HttpResult<T> {
    private String status;
    private String message;
    /**
     * ResponseConvertFactory passes on only results whose status is "SUCCESS", so callers always
     * see subjects after a success.
     */
    private T subjects;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getSubjects() {
        return subjects;
    }

    public void setSubjects(T subjects) {
        this.subjects = subjects;
    }
}
