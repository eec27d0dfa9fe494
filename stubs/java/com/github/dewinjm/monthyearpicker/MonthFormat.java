// Small stand-in for the month/year picker library (com.github.dewinjm.monthyearpicker), which Maven
// Central does not serve; it has only the members the app calls.
package com.github.dewinjm.monthyearpicker;

/**
 * How the picker names the months. LONG: month names in full.
 */
public enum MonthFormat {
    LONG
}
