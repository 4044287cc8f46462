package com.garvitec.tchl.api.alipay;

import java.util.Map;

/**
 * The pay answer's resultStatus ("9000" means paid) and result; a null map leaves both null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Other keys are ignored. A key missing from the map leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
