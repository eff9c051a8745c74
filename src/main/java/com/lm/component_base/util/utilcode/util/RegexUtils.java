package com.lm.component_base.util.utilcode.util;

import java.util.regex.Pattern;

/**
 * Pattern checks for user input.
 */
public final class RegexUtils {

    /**
     * A mainland mobile number: 11 digits, 1 then 3-9 then nine digits.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
