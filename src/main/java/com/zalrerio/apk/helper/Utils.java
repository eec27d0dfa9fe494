package com.zalrerio.apk.helper;

import java.util.Random;

public class Utils {

    private static final String[] MONTHS = {"Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    /**
     * A random number from min to max, both included.
     */
    public static int randomInteger(int min, int max) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * The Indonesian name of a month numbered 1 to 12.
     */
    public static String intToMonthFull(int month) {
        return MONTHS[month - 1];
    }
}
