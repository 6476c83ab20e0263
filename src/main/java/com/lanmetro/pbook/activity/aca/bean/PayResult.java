/*
 * Splits a payment result string into its resultStatus and result values, reading each
 * ';'-separated part that has the form key={value}.
 */
package com.lanmetro.pbook.activity.aca.bean;

/**
 * The result string of a payment, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {

	private String result;
	private String resultStatus;

	public PayResult(String rawResult) {
		// A null input leaves both values null.
		if (rawResult == null) {
			return;
		}
		// For example, "resultStatus={9000};memo={x};result={ok}" gives resultStatus "9000" and
		// result "ok"; memo is ignored.
		for (String part : rawResult.split(";")) {
			int eq = part.indexOf("={");
			// A part without "={" or a closing brace is skipped.
			if (eq < 0 || !part.endsWith("}")) {
				continue;
			}
			String key = part.substring(0, eq).trim();
			// The value is what lies between "={" and the final "}".
			String value = part.substring(eq + 2, part.length() - 1);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("result")) {
				result = value;
			}
		}
	}

	public String getResult() {
		return result;
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
