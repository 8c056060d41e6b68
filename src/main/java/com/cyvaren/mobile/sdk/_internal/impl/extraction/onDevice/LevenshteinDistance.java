package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IStringDistance;

import javax.inject.Inject;

public class LevenshteinDistance implements IStringDistance {
    @Inject
    public LevenshteinDistance() {

    }

    /*
     * Computes the Levenshtein distance between two strings.
     */
    @Override
    public double distance(String s, String t) {
        // Null is rejected; an empty string yields the other string's length.
        if (s == null || t == null) {
            throw new IllegalArgumentException("Strings must not be null");
        }

        int n = s.length(); // length of s
        int m = t.length(); // length of t

        if (n == 0) {
            return m;
        } else if (m == 0) {
            return n;
        }

        // Distance is symmetric, so swapping only shrinks the row to the shorter length plus one.
        if (n > m) {
            // swap the input strings to consume less memory
            final String tmp = s;
            s = t;
            t = tmp;
            n = m;
            m = t.length();
        }

        // Single row: after column j, p[i] is the distance from the first i chars of s to the
        // first j of t. "kitten" and "sitting" give 3.
        final int[] p = new int[n + 1];
        // indexes into strings s and t
        int i; // iterates through s
        int j; // iterates through t
        int upper_left;
        int upper;

        char t_j; // jth character of t
        int cost; // cost

        for (i = 0; i <= n; i++) {
            p[i] = i;
        }

        for (j = 1; j <= m; j++) {
            t_j = t.charAt(j - 1);
            p[0] = j;

            // upper_left holds the previous column's p[i-1] before it is overwritten.
            for (i = 1, upper_left = j - 1; i <= n; i++, upper_left = upper) {
                upper = p[i];
                cost = s.charAt(i - 1) == t_j ? 0 : 1;
                p[i] = Math.min(Math.min(p[i - 1] + 1, p[i] + 1), upper_left + cost);
            }
        }
    
        long distance = p[n];
        return distance;
    }
}
