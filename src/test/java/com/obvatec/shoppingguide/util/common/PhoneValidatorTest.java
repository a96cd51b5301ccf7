package com.obvatec.shoppingguide.util.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The register screen enables "get code" and submit only for a valid mainland mobile number. */
public class PhoneValidatorTest {

    @Test
    public void acceptsOnlyElevenDigitMobileNumbers() {
        assertTrue(PhoneValidator.isValid("13812345678"));
        // Surrounding spaces are trimmed before checking.
        assertTrue(PhoneValidator.isValid(" 19912345678 "));
        // A second digit of 2 is refused, while 3 and 9 pass.
        assertFalse(PhoneValidator.isValid("12812345678"));
        assertFalse(PhoneValidator.isValid("1381234567"));
        assertFalse(PhoneValidator.isValid("138123456789"));
        assertFalse(PhoneValidator.isValid("1381234567a"));
        assertFalse(PhoneValidator.isValid(""));
    }
}
