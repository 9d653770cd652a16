/*
 * Scans the raw result string once, part by part, and keeps only the resultStatus value;
 * getResultStatus() returns null until parse() has run and found that part.
 */
package com.ixlelor.artgoer;

/**
 * 支付宝支付结果
 * <p>
 * Holds the raw string that the Alipay SDK returns, made of key={value} parts joined by ";"
 * (resultStatus, memo, result). parse() reads the status out of it.
 */
public class PayResult {

    private final String rawResult;
    private String resultStatus;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads resultStatus. A null or empty string, or one without that part, leaves it null.
     */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        int start = 0;
        while (start < rawResult.length()) {
            int open = rawResult.indexOf("={", start);
            if (open < 0) {
                break;
            }
            // A value may hold ";" itself, so it runs to the "}" that is followed by ";" or the end.
            int close = rawResult.indexOf("};", open);
            if (close < 0) {
                // The last part has no trailing ";", so its value ends at the last "}" in the
                // string.
                close = rawResult.lastIndexOf('}');
            }
            // Stops when no "}" lies after the "={", so a truncated part ends the scan instead of
            // reading backwards.
            if (close < open) {
                break;
            }
            String key = rawResult.substring(start, open).trim();
            // Worked example: for "resultStatus={9000};memo={};result={ok}" the first pass finds
            // "={" at 12 and "};" at 18, giving key resultStatus and value 9000, then start moves
            // to 20, just past the ";".
            String value = rawResult.substring(open + 2, close);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            }
            start = close + 2;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
