/*
 * Splits the raw string on semicolons and keeps only the resultStatus and result parts; memo and
 * any other part is skipped. resultStatus is tested first because "result" is also its prefix.
 */
package com.quarotro.customer.utils.alipayutils;

/**
 * Alipay's result string, "resultStatus={..};memo={..};result={..}": its status and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part);
            } else if (part.startsWith("result")) {
                result = valueOf(part);
            }
        }
    }

    private String valueOf(String part) {
        // For "result={abc}" this returns "abc".
        return part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
