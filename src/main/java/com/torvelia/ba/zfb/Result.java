/*
 * Splits the raw PayTask answer on ';' and fills the three public fields from the parts whose keys
 * it recognises. A part without the key={...} shape leaves its field null, and an empty or null
 * answer leaves all three null.
 */
package com.torvelia.ba.zfb;

import android.text.TextUtils;

/**
 * The answer of PayTask.pay, "resultStatus={9000};memo={...};result={...}", taken apart.
 * resultStatus 9000 is paid, 8000 is still being processed; anything else is not paid.
 */
public class Result {
    public String resultStatus;
    public String memo;
    public String result;

    public Result(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return null;
        }
        // Cuts off the prefix and the closing brace, so "resultStatus={9000}" gives "9000" and
        // "memo={}" gives an empty string.
        return content.substring(prefix.length(), content.length() - 1);
    }
}
